/*
 * A shared click handler for event home headers that ignores every click.
 */
package com.melbelia.mobile.ui.view.events

import app.model2.EventHomeHeader

private object EventHomeHeaderNoOpClick : (EventHomeHeader) -> Unit {
    override fun invoke(p1: EventHomeHeader) = Unit
}
