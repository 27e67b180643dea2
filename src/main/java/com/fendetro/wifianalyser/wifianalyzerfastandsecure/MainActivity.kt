/*
 * Runs the app's main screen. It lazily creates and shares a component manager, inflates the main
 * layout and checks its views, links bottom navigation to the navigation host, and listens for
 * Wi-Fi scan results. onCreate must first run onCreateWithComponents, which calls the base
 * onCreate, before any of the layout work. The scan receiver and the saved state holder set up
 * during creation are released in onDestroy. userPreferences and the two dialogs are lateinit, so
 * they must be assigned before onCreate or onBackPressed uses them. Otherwise an
 * UninitializedPropertyAccessException is thrown.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure

import android.Manifest
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import app.inject.DestinationListener
import app.inject.MainActivityListener
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.receivers.WifiScanReceiver
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import databinding.ActivityMainBinding
import dialogs.PermissionDialogExit
import dialogs.PermissionDialogRequired
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.UserPreferences
import utils.ActivityUtils
import viewmodel.DefaultViewModel

class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Stays null unless the application is a component manager, which is why onDestroy clears it
     * with a safe call.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Volatile lets the unsynchronized first check in componentManager see an instance fully
     * published by another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val lock = Any()

    var injected = false

    init {
        // The listener fires when the base onCreate dispatches context availability, so it runs
        // before the layout work in onCreate.
        addOnContextAvailableListener(MainActivityListener(this, 0))
    }

    /**
     * The view model is created on first access to value, using this activity's store and the
     * overridden factory below.
     */
    private val viewModelDelegate = ViewModelLazy(DefaultViewModel::class,
        { this.viewModelStore },
        { this.defaultViewModelProviderFactory },
        { this.defaultViewModelCreationExtras }
    )
    private lateinit var navController: NavHostController

    private lateinit var wifiScanReceiver: WifiScanReceiver
    private lateinit var binding: ActivityMainBinding
    lateinit var userPreferences: UserPreferences

    lateinit var requiredPermissionDialog: PermissionDialogRequired
    lateinit var exitDialog: PermissionDialogExit

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Double-checked locking: the outer check skips the lock once a manager exists, and the inner
     * check stops two threads that both saw null from each creating one.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    // Runs the base onCreate and attaches the retained saved state holder once components exist
    private fun onCreateWithComponents(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            // Extras are supplied only when the holder reports itself invalid, and a valid holder
            // keeps its own.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Wraps the base factory, so Hilt's activity factory decides how view models get built.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateWithComponents(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Look up the required views in order, remembering the first one that is missing
        var missingId = R.id.bottomAppBar
        var mainBinding: ActivityMainBinding? = null
        // The bottom app bar is only checked for presence and is not stored in the binding.
        if (ViewBindings.findChildViewById<BottomAppBar>(view, R.id.bottomAppBar) != null) {
            missingId = R.id.bottomNavigationView
            val navigationView = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottomNavigationView)
            if (navigationView != null) {
                missingId = R.id.fab
                val fab = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.fab)
                if (fab != null) {
                    // The cast throws if the inflated root is not a CoordinatorLayout.
                    mainBinding = ActivityMainBinding(view as CoordinatorLayout, navigationView, fab)
                }
            }
        }
        // Example: if the app bar and navigation view exist but the fab does not, missingId ends
        // as R.id.fab and the message names that resource.
        if (mainBinding == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        this.binding = mainBinding
        setContentView(view)

        // onDestroy unregisters this same instance, so it must be assigned before registration.
        wifiScanReceiver = WifiScanReceiver()

        // register broadcast
        registerReceiver(
            wifiScanReceiver,
            IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        )

        ActivityUtils.configureWindow(this, true)

        binding.bottomNavigationView.background = null

        val bottomNavigationView = binding.bottomNavigationView

        val navController = (supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment).navController
        // The cast assumes the host fragment's controller is a NavHostController and throws
        // otherwise.
        this.navController = navController as NavHostController
        NavigationUI.setupWithNavController(bottomNavigationView, navController)



        // permissions
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The dialog shows only while fine location is not granted, and the rest of onCreate
            // continues either way.
            requiredPermissionDialog.show(supportFragmentManager, "required permission")
        }
        navController.addOnDestinationChangedListener(DestinationListener(this))

        // Each state change runs the Wi-Fi action, and observation stops with this activity's
        // lifecycle.
        viewModelDelegate.value.state.observe(this) {
            WifiUtils.instance.runWifiAction(this)
        }
        binding.fab.apply {
            setOnClickListener {
                // Passes true, unlike the observer's call, which uses the default.
                WifiUtils.instance.runWifiAction(context, true)
            }
        }


        // The IO coroutine reads the first darkMode value and then switches to Main to apply it.
        // Both null and false give MODE_NIGHT_NO.
        var savedPrefs: Boolean? = null
        CoroutineScope(Dispatchers.IO).launch {
            savedPrefs = userPreferences.darkMode.first()
            withContext(Dispatchers.Main) {
                AppCompatDelegate.setDefaultNightMode(
                    if (savedPrefs == true) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
                )
            }
        }
        
    }

    /**
     * Back presses always open the exit dialog, and super is not called, so the default back
     * handling never runs here.
     */
    override fun onBackPressed() {
        exitDialog.show(supportFragmentManager, "exit dialog")
    }


    override fun onDestroy() {
        super.onDestroy()
        // This unregisters the receiver registered in onCreate. It fails if onCreate never reached
        // the registration.
        unregisterReceiver(wifiScanReceiver)
        savedStateHandleHolder?.clear()
    }
}
