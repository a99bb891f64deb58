package network

/**
 * Source of the device's network interfaces that MacAddressProvider holds; MacAddressProvider
 * enumerates java.net.NetworkInterface itself and reads nothing from it.
 */
class NetworkInterfaceSource
