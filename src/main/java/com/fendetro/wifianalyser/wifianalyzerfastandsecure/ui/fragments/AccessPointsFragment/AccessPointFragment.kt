/*
 * This fragment shows nearby Wi-Fi access points and the connected network's name and IP address,
 * with a banner ad. onCreateView inflates the layout, loads the ad and registers a listener that
 * binds the permission panel when its stub inflates. onViewCreated inflates that stub, attaches
 * the list adapter, and wires LiveData from the access point and scan view models to observers and
 * click handlers. onResume runs after both. It rechecks the location permission and GPS, then
 * pushes the current connection into the view model, whose observers refresh the header. The stub
 * listener must be registered before onViewCreated inflates the stub, because every later use of
 * the permission panel depends on it.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.AccessPointsFragment

import wifi.accesspoints.AccessPointViewModel

import adapters.AccessPointAdapter
import databinding.StubViewBinding
import dagger.hilt.android.internal.managers.FragmentComponentManager
import wifi.accesspoints.AccessPointClickListener
import wifi.accesspoints.AccessPointObserver
import wifi.accesspoints.ScanModeFactory

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import bindings.FragmentAccessPointsBinding

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.receivers.WifiScanReceiver

import dagger.hilt.android.AndroidEntryPoint

import extensions.hide
import extensions.show

import javax.inject.Inject

import model.ConnectedWifiInfo

import permissions.PermissionNotAllowBinding

import scan.ScanViewModel

import state.PermissionState

@AndroidEntryPoint
class AccessPointFragment : Fragment() {

    /**
     * The factory comes from the hosting activity, but the ViewModel's owner is still this
     * fragment, because viewModels() scopes to the fragment.
     */
    private val accessPointViewModel by viewModels<AccessPointViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val scanViewModel by viewModels<ScanViewModel>()
    /**
     * The lazy delegate is a public field and adapter reads through it. ScanModeFactory.DEFAULT
     * therefore runs once, when onViewCreated first reads the adapter.
     */
    @JvmField
    val adapterDelegate = lazy(ScanModeFactory.DEFAULT as () -> AccessPointAdapter)
    private val adapter by adapterDelegate
    lateinit var binding: FragmentAccessPointsBinding
    /**
     * The band and Wi-Fi flags are public JVM fields that start false, so other classes can read
     * and write them directly.
     */
    @JvmField
    var stubBinding: StubViewBinding? = null
    @JvmField
    var fiveGEnabled = false
    @JvmField
    var twoGEnabled = false
    @JvmField
    var wifiEnabled = false
    /**
     * Only the view stub's inflate listener assigns this. Reading it before the stub is inflated
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var permissionNotAllowBinding: PermissionNotAllowBinding

    /**
     * This is set during onAttach by the injector call, before any view is created.
     */
    @Inject
    lateinit var permissionState: PermissionState
    /**
     * The first emission of the scan filter clears this flag.
     */
    private var isFirstLaunch = true
    private var hasCheckedLocation = false
    private var hasCheckedGps = false

    /**
     * This exposes the view model to helpers that are given this fragment.
     */
    fun getViewModel() = accessPointViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as AccessPointFragment_GeneratedInjector).injectAccessPointFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        val rootView = inflater.inflate(R.layout.fragment_access_points, container, false)

        binding = FragmentAccessPointsBinding.bind(rootView)
        // The completion callback is empty, and the ad request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(requireContext(), {

        })

        val adRequest = AdRequest.Builder().build()
        binding.adView.apply {
            loadAd(adRequest)
        }

        // The permission layout only exists once the stub has been inflated
        binding.viewStub.setOnInflateListener{ stb, inflated ->
            permissionNotAllowBinding = PermissionNotAllowBinding.bind(inflated)
        }
        return binding.root
    }
    @SuppressLint("SuspiciousIndentation", "ServiceCast", "StringFormatMatches")
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the settings screens re-evaluates the
        // permission. With fine location granted, the list and header show and the permission
        // panel hides; without it, the reverse.
        activity?.let {
           if(ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
               )== PackageManager.PERMISSION_GRANTED
           ){
               binding.apply {
                   rvWifiAccessPoints.show()
                   includedLayout.root.show()
                   permissionNotAllowBinding.clParent.hide()
                   WifiScanReceiver.setFirstLaunch(it, true)
               }
           }
            else{
                binding.apply {
                    permissionNotAllowBinding.clParent.show()
                    rvWifiAccessPoints.hide()
                    includedLayout.root.hide()
                }
            }
        }
        // The GPS check does not depend on the permission. The dialog appears on every resume
        // while the GPS provider is off. The positive button opens location settings, and the
        // negative button only closes the dialog.
        activity?.let {
            val lm = it.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val intent1 = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            if(!lm.isProviderEnabled(LocationManager.GPS_PROVIDER))
               {
                 AlertDialog.Builder(it)
                    .setTitle(it.resources.getString(R.string.locationoff))
                    .setPositiveButton(it.resources.getString(R.string.TurnONGPS)){_,_->
                            it.startActivity(intent1)
                    }
                    .setNegativeButton(it.resources.getString(R.string.Exit)){_,_->

                    }
                    .create()
                    .show()
             }
        }

        val viewModel = accessPointViewModel
        Log.d(viewModel.tag, "I am on getConnected: ")
        val connectionInfo = viewModel.wifiManager.connectionInfo
        val ip = connectionInfo?.ipAddress?.let { Formatter.formatIpAddress(it) } ?: "Not Found"
        val ssid = connectionInfo.ssid
        viewModel.wifiEnabled.value = viewModel.wifiManager.isWifiEnabled
        Log.i("wifiInfos", "$ssid and $ip")
        // Setting this value triggers both connectedWifiInfo observers registered in
        // onViewCreated, which fill in the header text.
        viewModel.connectedWifiInfo.value = ConnectedWifiInfo(ssid!!, ip)
        Log.d("wifiInfos", "getConnectedWifiInfo: ")
    }

    @SuppressLint("SetTextI18n", "ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The inflate listener from onCreateView runs here, which sets permissionNotAllowBinding
        // before the button handler below and before onResume use it.
        binding.viewStub.inflate()


        adapter.apply {
            binding.rvWifiAccessPoints.adapter = this
        }

        accessPointViewModel.apply {
            // Each observed stream gets its own AccessPointObserver, built with this fragment and
            // a distinct integer from 0 to 3.
            val listObserver = AccessPointObserver(this@AccessPointFragment, 0)
            wifiList.observe(viewLifecycleOwner) { listObserver.invoke(it) }
            val wifiObserver = AccessPointObserver(this@AccessPointFragment, 1)
            wifiEnabled.observe(viewLifecycleOwner) { wifiObserver.invoke(it) }
            val iconObserver = AccessPointObserver(this@AccessPointFragment, 2)
            wifiIcon.observe(viewLifecycleOwner) { iconObserver.invoke(it) }
            val detailsObserver = AccessPointObserver(this@AccessPointFragment, 3)
            connectedWifiInfo.observe(viewLifecycleOwner) { detailsObserver.invoke(it) }
        }
        // Both band buttons use the same listener class with their own button and index: 0 for 5
        // GHz and 1 for 2.4 GHz.
        binding.controls.fiveGButton.setOnClickListener(AccessPointClickListener(this, binding.controls.fiveGButton, 0))
        binding.controls.twoGButton.setOnClickListener(AccessPointClickListener(this, binding.controls.twoGButton, 1))

        scanViewModel.apply {
            // Every filter emission is passed to the adapter, including the value delivered when
            // observation starts.
            filter.observe(viewLifecycleOwner, Observer {
                if(isFirstLaunch){
                    isFirstLaunch = false
                }
                adapter.setFilter(it)
            })

        }
        binding.includedLayout.ivFilter.setOnClickListener {
            findNavController().navigate(R.id.filterDialogFragment)
        }

        scanViewModel.apply {
            // Any event from the scan view model starts a new scan, whatever its value.
            events.observe(viewLifecycleOwner, Observer {
                accessPointViewModel.startScan()
            })
        }

        accessPointViewModel.apply {
                // This is a second observer on connectedWifiInfo, alongside the one at index 3.
                // Both run on each change.
                connectedWifiInfo.observe(viewLifecycleOwner , Observer{
                    binding.includedLayout.tvConnectingSsid.text = it.ssid
                    binding.includedLayout.tvIP.text = it.ip
            })
        }

        binding.includedLayout.ivRefresh.setOnClickListener{
            accessPointViewModel.startScan()
        }

        binding.includedLayout.ivInfo.setOnClickListener {
            findNavController().navigate(R.id.otherFragment)
        }


        activity?.let { activity ->
            permissionNotAllowBinding.button.setOnClickListener {
                activity.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.packageName, null)
                    )
                )
            }

            // The location and Wi-Fi icons open the matching system settings screens. On return,
            // onResume runs again.
            binding.includedLayout.ivLocation.setOnClickListener {
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

            }
            binding.includedLayout.ivWifi.setOnClickListener {
                activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }

    }


}
