/*
 * Hands out dependencies chosen by two integers: kind picks the group, either app-wide
 * dependencies or view models, and index picks the object within that group. Each get call works
 * the value out again, reading the module's context holder and its other providers at call time.
 * The view model at index 0 takes its DAO and WifiManager from the module's scanDaoProvider and
 * wifiManagerProvider, so those must be set before it is requested.
 */
package app.inject

import wifi.accesspoints.AccessPointViewModel
import android.content.Context
import android.net.wifi.WifiManager
import androidx.room.Room
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.roomdb.MyDatabase
import dao.ScanDao
import javax.inject.Provider
import viewmodel.DefaultViewModel

class ProviderFactory(
    private val module: AppModule,
    private val index: Int,
    private val kind: Int,
) : Provider<Any> {
    override fun get(): Any {
        return when (kind) {
            // Kind 0 provides the app-wide dependencies, any other kind the view models
            0 -> {
                when (index) {
                    0 -> {
                        // The DAO comes from whatever database the module's databaseProvider
                        // yields, and a null DAO becomes a NullPointerException.
                        val db = module.databaseProvider.get() as MyDatabase
                        db.scanDao() ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    }
                    1 -> {
                        val context = module.contextHolder.context ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                        // Every call builds a new Room database named wifi-analyzer from the held
                        // context.
                        Room.databaseBuilder(context, MyDatabase::class.java, "wifi-analyzer").build()
                    }
                    2 -> {
                        val context = module.contextHolder.context ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                        // The service is looked up through the application context, not the held
                        // context itself.
                        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    }
                    else -> throw AssertionError(index)
                }

            }
            else -> {
                when (index) {
                    0 -> AccessPointViewModel(
                        module.scanDaoProvider.get() as ScanDao,
                        module.wifiManagerProvider.get() as WifiManager
                    )
                    1 -> DefaultViewModel()
                    else -> throw AssertionError(index)
                }
            }
        }
    }
}
