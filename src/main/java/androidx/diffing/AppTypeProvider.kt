/*
 * Declares a single source of the app type for callers.
 */
package androidx.diffing

import com.melbelia.common.domain.model.AppType

interface AppTypeProvider {
    fun getAppType(): AppType
}
