/*
 * Reports AppType.MOBILE as the app type on every call.
 */
package support

import androidx.diffing.AppTypeProvider
import com.melbelia.common.domain.model.AppType

class DefaultAppTypeProvider : AppTypeProvider {
    override fun getAppType(): AppType = AppType.MOBILE
}
