/*
 * Holds an AppVersion as its only member and declares no methods.
 */
package startup

import androidx.diffing.AppVersion

class AppVersionCheckUseCase(val appVersion: AppVersion)
