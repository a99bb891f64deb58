/*
 * Factory that builds an AndroidStorage from a given Amplitude instance.
 */
package analytics.config

import com.amplitude.android.utilities.AndroidStorage
import com.amplitude.core.Amplitude

interface StorageProvider {

    fun createStorage(amplitude: Amplitude): AndroidStorage
}
