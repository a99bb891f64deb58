package app.model2

import request.MediaRequest as a_2

/**
 * This is a plain class, not a data class, so it gets no generated equals, copy or componentN.
 */
class SerieItem(val serieName: String) : a_2()
