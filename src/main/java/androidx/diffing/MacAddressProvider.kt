/*
 * Looks up a network interface by exact name and formats its hardware address as uppercase
 * colon-separated hex pairs. It returns null when no named interface has an address or when
 * enumeration throws a SocketException, which is logged and reported to Crashlytics first.
 */
package androidx.diffing

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import network.NetworkInterfaceSource

class MacAddressProvider {

    private val store = NetworkInterfaceSource()

    fun getMacAddress(interfaceName: String): String? {
        try {
            val interfaces: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                if (intf.name != interfaceName) continue
                if (intf.hardwareAddress == null) continue

                val buf = StringBuilder()
                // Each byte becomes two hex digits and a colon, e.g. bytes 0x0A, 0xFF give
                // "0A:FF:". The next line then trims the trailing colon.
                for (aMac in intf.hardwareAddress) buf.append(String.format("%02X:", aMac))
                if (buf.isNotEmpty()) buf.deleteCharAt(buf.length - 1)
                return buf.toString()
            }
        } catch (ex: SocketException) {
            Log.e("Error", "Get Mac Address Error", ex)
            CrashReporter.getInstance().recordException(ex)
        }
        return null
    }
}
