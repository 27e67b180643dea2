/*
 * Turns the stored scan rows into access points and picks the ones the screen shows. Room's
 * LiveData feeds accessPoints; the rows arrive strongest first, so signals of -40, -60 and -70 get
 * xValues 1, 2 and 3, and the channel field takes each row's channelWidth. band chooses through
 * switchMap between that full list and two band lists built lazily. The Wi-Fi state drives the
 * icon, and the coroutine started at construction runs in viewModelScope, so it ends when the view
 * model is cleared.
 */
package wifi.accesspoints

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.net.wifi.WifiManager
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.AccessPoint
import model.Band
import model.ConnectedWifiInfo
import scan.ScanDao
import java.io.File

/** The stored scans as access points, split by band, and the connected network. */
class AccessPointViewModel(scanDao: ScanDao, val wifiManager: WifiManager) : ViewModel() {
    val tag = "AccessPointViewModel"

    @JvmField
    val band = MutableLiveData<Band>()

    /** Each stored scan gets the next bar place on the chart, from 1 on. */
    @JvmField
    val accessPoints: LiveData<List<AccessPoint>> = scanDao.getScans().map { scans ->
        scans.mapIndexed { index, scan ->
            AccessPoint(scan.ssid, scan.bssid, scan.signalStrength, scan.frequency, scan.channelWidth, index + 1f)
        }
    }

    /**
     * Each band list is built only when that band is first selected, and then reused.
     */
    private val twoGList = lazy(BandStateProvider(this, 0))
    private val fiveGList = lazy(BandStateProvider(this, 1))

    @Suppress("UNCHECKED_CAST")
    val wifiList: LiveData<List<AccessPoint>> = band.switchMap {
        when (it) {
            Band.TWO_G -> twoGList.value as LiveData<List<AccessPoint>>
            Band.FIVE_G -> fiveGList.value as LiveData<List<AccessPoint>>
            else -> accessPoints
        }
    }

    val connectedWifiInfo = MutableLiveData<ConnectedWifiInfo>()
    val wifiEnabled = MutableLiveData<Boolean>()
    /**
     * wifiIcon also has no value until wifiEnabled is set.
     */
    val wifiIcon: LiveData<Int> = wifiEnabled.map { if (it) R.drawable.ic_wifi_on else R.drawable.ic_wifi_off }

    init {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = ScanCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Returns whether the system accepted the request; the results arrive later by broadcast.
     */
    fun startScan() = wifiManager.startScan()

    fun setBand(band: Band) {
        this.band.value = band
    }

    fun setBandFilter(band: Band) = setBand(band)

    /** Draws the view into a PNG in the cache and returns its content Uri for sharing. */
    fun saveScreenshot(activity: Activity, view: View): Uri {
        // Sizes are raised to at least 1 because createBitmap throws on a zero width or height, as
        // with a view not yet laid out.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The fixed name means each call overwrites the previous screenshot.
        val file = File(activity.cacheDir, "screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match the FileProvider declared for this package, and the cache
        // folder must be among its shared paths.
        return FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
    }
}
