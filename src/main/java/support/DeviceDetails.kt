/*
 * Holds the app's build version details as its single property.
 */
package support

import androidx.diffing.AppVersion

class DeviceDetails(val buildDetails: AppVersion)
