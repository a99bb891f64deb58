/*
 * Passes a nullable URL and ar to ImageUrlUtils.withCropParams as an extension.
 */
package viewutil

fun String?.withCropParams(ar: Double): String? = ImageUrlUtils.withCropParams(this, ar)
