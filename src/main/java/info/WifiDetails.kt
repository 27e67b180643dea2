package info

/** The connected network: its SSID (first) and IP address (second). */
class WifiDetails(@JvmField val first: String, @JvmField val second: String) {
    val ssid get() = first
    val ip get() = second
}
