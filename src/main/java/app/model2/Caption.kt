/*
 * Carries a possibly null caption text as a MediaRequest subtype.
 */
package app.model2

import request.MediaRequest

class Caption(val text: String?) : MediaRequest()
