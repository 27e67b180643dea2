package scan

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One access point of a scan; a later scan of the same BSSID replaces the row. */
@Entity(tableName = "scans")
data class ScanEntry(
    val ssid: String,
    val signalStrength: Int,
    @PrimaryKey val bssid: String,
    val channelWidth: Int,
    val frequency: Int,
    val modelNo: String,
)
