package app.model2

import request.MediaRequest as a_2

/**
 * count is an unchecked Int, and nothing here rejects zero or negative values.
 */
class NamedItem(val name: String, val count: Int) : a_2()
