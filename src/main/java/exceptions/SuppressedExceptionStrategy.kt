/*
 * Records one throwable as suppressed by another, and defers to the base class on older Android
 * versions, which it detects by reflection.
 */
package exceptions

import di.a_2

internal open class SuppressedExceptionStrategy : a_2() {
    // Below API 19 the platform has no Throwable.addSuppressed, so the base behaviour is used
    final override fun a(cause: Throwable, exception: Throwable) {
        if (SdkVersion.sdkInt?.let { version -> version < 19 } == true) {
            super.a(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    private object SdkVersion {
        /**
         * Null if the Build class or field is missing, or if the value is not positive; a null
         * version leads to addSuppressed.
         */
        val sdkInt: Int? =
            runCatching {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int
            }
                .getOrNull()?.takeIf { it > 0 }
    }
}
