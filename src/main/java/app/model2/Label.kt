package app.model2

import request.MediaRequest as a_2

/**
 * This is a plain class extending a_2, with no generated equals, and text may be null.
 */
class Label(val text: String?) : a_2()
