/*
 * Factory that builds a Logger from a given Amplitude instance.
 */
package analytics.config

import com.amplitude.common.Logger
import com.amplitude.core.Amplitude

interface LoggerProvider {

    fun createLogger(amplitude: Amplitude): Logger
}
