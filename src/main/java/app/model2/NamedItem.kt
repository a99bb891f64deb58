/*
 * A MediaRequest subtype carrying a non-null name and an integer count.
 */
package app.model2

import request.MediaRequest

class NamedItem(val name: String, val count: Int) : MediaRequest()
