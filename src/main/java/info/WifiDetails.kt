package info

/** The connected network: its SSID and IP address. */
class WifiDetails(@JvmField val ssid: String, @JvmField val ip: String)
