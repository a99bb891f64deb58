/*
 * Exposes ViewUtils' network-validated check as a ConnectivityManager property.
 */
package connectivity

import android.net.ConnectivityManager
import viewutil.ViewUtils

val ConnectivityManager.isNetworkValidated: Boolean
    get() = with(ViewUtils) { isNetworkValidated() }
