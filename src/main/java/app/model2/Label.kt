package app.model2

import request.MediaRequest

/**
 * This is a plain class extending MediaRequest, with no generated equals, and text may be null.
 */
class Label(val text: String?) : MediaRequest()
