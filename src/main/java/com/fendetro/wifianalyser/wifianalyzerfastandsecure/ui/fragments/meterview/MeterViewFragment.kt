/*
 * Shows a Wi-Fi signal gauge that is hidden until fine location permission is granted, with a
 * banner ad and an interstitial ad load. Hilt wiring runs first: onAttach builds a context wrapper
 * and injects the fields. onCreateView then checks each required child view, builds the binding
 * and starts the ads. onViewCreated colours the gauge, inflates the permission stub and wires the
 * toolbar. onStart switches between the permission panel and the content each time the fragment
 * starts. The binding exists only once onCreateView returns, so every later callback depends on
 * that call having succeeded.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.meterview

import wifi.accesspoints.AccessPointViewModel
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import chart.InflateListener
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.github.anastr.speedviewlib.SpeedView
import com.github.anastr.speedviewlib.components.Section
import com.github.anastr.speedviewlib.components.Style
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import databinding.MeterViewBinding
import databinding.StubViewBinding
import dialog.DialogHelper
import dialog.SpinnerDialog
import layout.ToolbarBinding
import meterstate.MeterStateViewModel
import meterview.MeterViewAdCallback
import meterview.MeterViewFragment_GeneratedInjector
import permission.PermissionLayoutBinding
import javax.inject.Inject

class MeterViewFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Assigned only in onCreateView; if that method throws, any later read here fails with
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MeterViewBinding
    /**
     * activityViewModels scopes both view models to the host activity, so they outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    private val viewModel: AccessPointViewModel by activityViewModels()
    private val meterViewModel: MeterStateViewModel by activityViewModels()
    /**
     * Takes the value of stubBinding in onViewCreated; while it is null, the grant button gets no
     * click listener because of the safe call.
     */
    var footerHolder: PermissionLayoutBinding? = null
    @JvmField
    var stubBinding: StubViewBinding? = null

    /**
     * Set by inject() during onAttach, so the injected fields are ready before onCreateView and
     * onViewCreated use them.
     */
    @Inject
    lateinit var spinnerDialog: SpinnerDialog

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var wifiManager: WifiManager

    var interstitialAd: InterstitialAd? = null

    var isFirstLaunch = true
    var isAdShown = false
    var isPermissionRequested = false

    // Hilt component wiring
    private var componentContext: ContextWrapper? = null
    /**
     * Read once from FragmentGetContextFix; while false, getContext returns null whenever the
     * fragment is detached.
     */
    private var disableGetContextFix = false
    /**
     * Volatile so that the double-checked locking in generatedComponent never returns a half-built
     * manager to another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    /**
     * Clones the inflater into a Hilt context wrapper, so views inflated through this fragment get
     * a context bound to the fragment's component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater =
            super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                layoutInflater,
                this
            )
        )
    }

    /**
     * Runs on every start, so the panels follow the current permission state each time the
     * fragment comes back to the screen. Denied: permissionNotAllow is VISIBLE and clContent is
     * GONE; granted: the reverse. The two views are never shown together. With no activity,
     * neither view changes.
     */
    override fun onStart() {
        super.onStart()
        activity?.let {
            if (ActivityCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                // permissionNotAllow is a ViewStub; once it has been inflated in onViewCreated,
                // its visibility changes are passed on to the inflated layout.
                binding.permissionNotAllow.visibility = View.VISIBLE
                binding.clContent.visibility = View.GONE
            } else {
                binding.clContent.visibility = View.VISIBLE
                binding.permissionNotAllow.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val speedometer = binding.speedView

        speedometer.maxSpeed = -30f

        // Splits the gauge into three equal sections, which are then recoloured by index: 0 great,
        // 1 good, 2 bad. Without an activity, all three keep the cyan colour.
        speedometer.makeSections(3, Color.CYAN, Style.BUTT)
        activity?.let {

            // Index 2 exists only because makeSections was given a count of 3; a smaller count
            // would make this get throw.
            val bad = speedometer.sections.get(2) as Section
            bad.color = ResourcesCompat.getColor(speedometer.resources, R.color.badColor, it.theme)

            val good = speedometer.sections.get(1) as Section
            good.color = ResourcesCompat.getColor(speedometer.resources, R.color.goodColor, it.theme)

            val great = speedometer.sections.get(0) as Section
            great.color = ResourcesCompat.getColor(speedometer.resources, R.color.greatColor, it.theme)

        }
        binding.toolbar.ivMenu.setOnClickListener { v : View ->
            onMenuClick(v)
        }
        binding.toolbar.ivRefresh.setOnClickListener { v : View ->
            onRefreshClick(v)
        }
        // A ViewStub inflates only once, because a second inflate() throws after the stub leaves
        // its parent. The OnInflateListener set in onCreateView runs before inflate() returns, so
        // its work is finished before stubBinding is read on the next line.
        binding.permissionNotAllow.inflate()
        footerHolder = stubBinding
        binding.toolbar.tvTitle.text = resources.getString(R.string.content)
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so they do
        // not pile up when the view is recreated.
        spinnerDialog.selectedItem.observe(viewLifecycleOwner) { _ ->
        }

        activity?.let {
            binding.toolbar.ivStart.setOnClickListener { view: View ->
                onStartClick(it)
            }

            binding.toolbar.ivToggle.setOnClickListener { view: View ->
                onToggleClick(it)
            }

            meterViewModel.strength.observe(viewLifecycleOwner) { strength ->

            }

            binding.toolbar.ivSettings.setOnClickListener { view: View ->

            }

            meterViewModel.darkTheme.observe(viewLifecycleOwner) { isDarkTheme ->

            }
        }
        // The click handlers capture the activity they were created with; the grant button needs
        // that activity to request permissions.
        activity?.let { activity ->
            binding.actionText.setOnClickListener {
                onActionTextClick(activity)
            }
            footerHolder?.grantButton?.setOnClickListener {
                onGrantClick(activity)
            }
        }
    }


    private fun onMenuClick(v: View) {

    }

    private fun onRefreshClick(v: View) {

    }

    private fun onStartClick(activity: Activity) {

    }

    private fun onToggleClick(activity: Activity) {

    }


    private fun onActionTextClick(activity: Activity) {

    }
    private fun onGrantClick(activity: Activity) {
        // Asks for fine and coarse location together; onStart checks only the fine permission to
        // choose which panel to show.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 1112)
    }

    /**
     * Builds the wrapper only on the first call and keeps it afterwards; it reads
     * super.getContext(), so it has to run after attach, as both onAttach overloads make sure.
     */
    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Fragment.onAttach(Context) calls onAttach(Activity) when the host is an activity, so both
     * overloads can run for one attach; the flag makes the second injection call do nothing.
     */
    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as MeterViewFragment_GeneratedInjector).injectMeterViewFragment(this)
        }
    }

    /**
     * Creates the manager lazily under a lock with a second null check, so concurrent callers
     * build at most one FragmentComponentManager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Mirrors Fragment.getContext by returning null while detached, unless the fix is disabled;
     * otherwise it returns the Hilt wrapper rather than the raw host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws IllegalStateException if a fragment that already has a wrapper is attached to a
        // different activity.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    /**
     * Checks the required children in a fixed order, with id always holding the last one looked
     * up. The first lookup that fails skips the rest of the chain and reaches the throw at the
     * end. Example: a missing tvStrength leaves id at R.id.tvStrength, so the message names that
     * entry as package:id/tvStrength. The guidelines and the three AppCompatTextViews are checked
     * for presence only and are not stored in the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_meter_view, container, false)
        var id = R.id.adView
        val adView = ViewBindings.findChildViewById<AdView>(view, id)
        if (adView != null) {
            id = R.id.clContent
            val clContent = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (clContent != null) {
                id = R.id.guideline
                if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                    id = R.id.guideline2
                    if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                        id = R.id.permissionNotAllow
                        val permissionNotAllow = ViewBindings.findChildViewById<ViewStub>(view, id)
                        if (permissionNotAllow != null) {
                            id = R.id.speedView
                            val speedView = ViewBindings.findChildViewById<SpeedView>(view, id)
                            if (speedView != null) {
                                id = R.id.toolbar
                                val toolbarView = ViewBindings.findChildViewById<View>(view, id)
                                if (toolbarView != null) {
                                    // toolbar is an included layout, so it gets its own binding
                                    // built from the found view.
                                    val toolbar = ToolbarBinding.bind(toolbarView)
                                    id = R.id.tvSignalTitle
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                        id = R.id.tvStrength
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                            id = R.id.actionText
                                            val actionText = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (actionText != null) {
                                                id = R.id.secondaryText
                                                val secondaryText = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (secondaryText != null) {
                                                    id = R.id.tvUnit
                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                                        // The root is cast to ConstraintLayout; any other
                                                        // root type throws ClassCastException here.
                                                        binding = MeterViewBinding(
                                                            view as ConstraintLayout, adView, clContent, permissionNotAllow,
                                                            speedView, toolbar, actionText, secondaryText
                                                        )

                                                        // The empty completion callback means neither ad
                                                        // load waits for initialization to finish.
                                                        MobileAds.initialize(requireActivity()) { }
                                                        // The same AdRequest is used for the banner and for
                                                        // the InterstitialAd.load call.
                                                        val adRequest = AdRequest.Builder().build()
                                                        binding.adView.loadAd(adRequest)
                                                        // The load result goes to MeterViewAdCallback, which
                                                        // receives this fragment.
                                                        InterstitialAd.load(
                                                            requireActivity(),
                                                            resources.getString(R.string.interstitial_ad_unit_id),
                                                            adRequest,
                                                            MeterViewAdCallback(this)
                                                        )

                                                        // Registered here, before onViewCreated calls
                                                        // inflate(), so the listener sees that single
                                                        // inflation.
                                                        binding.permissionNotAllow.setOnInflateListener(InflateListener(2, this))

                                                        return binding.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the failing id
        // into readable text for the exception.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
