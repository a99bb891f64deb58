/*
 * Capitalizes a string by delegating to ImageUrlUtils.capitalize.
 */
package extensions

import viewutil.ImageUrlUtils

fun String.capitalizeFirst(): String = ImageUrlUtils.capitalize(this)
