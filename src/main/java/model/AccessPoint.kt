package model

/** A stored access point as the screens show it; xValue is its bar's place on the chart. */
data class AccessPoint(
    @JvmField val ssid: String,
    @JvmField val bssid: String,
    @JvmField val signal: Int,
    @JvmField val frequency: Int,
    @JvmField val channel: Int,
    @JvmField val xValue: Float,
)
