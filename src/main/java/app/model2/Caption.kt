package app.model2

import request.MediaRequest as a_2

/**
 * It has the same shape as Label but is a separate type, and text may be null.
 */
class Caption(val text: String?) : a_2()
