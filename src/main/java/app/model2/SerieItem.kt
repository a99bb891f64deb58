/*
 * A MediaRequest subtype carrying only a non-null serieName string.
 */
package app.model2

import request.MediaRequest

class SerieItem(val serieName: String) : MediaRequest()
