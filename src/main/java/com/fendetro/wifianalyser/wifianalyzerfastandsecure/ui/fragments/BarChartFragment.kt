/*
 * Shows access-point data in a bar chart, or a permission panel in its place when fine location
 * access is missing. onCreateView builds the binding by hand from the inflated layout and loads an
 * ad. onViewCreated needs that binding: it sets fixed axis ranges and hands click and LiveData
 * events to listener and observer classes that receive this fragment and an integer selector.
 * onStart then picks which of the chart content and the permission stub is visible, checking the
 * permission again on every start.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments

import android.Manifest
import android.content.Context
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import databinding.StubViewBinding
import dialogs.PermissionDialogRequired
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import wifi.accesspoints.AccessPointViewModel
import app.permission.PermissionHelper
import chart.ActionClickListener
import chart.BandToggleListener
import chart.ChartObserver
import chart.InflateListener
import chart.SignalLabelFormatter
import databinding.FragmentBarChartBinding
import header.HeaderBinding
import listeners.ViewClickListener
import shared.SharedViewModel
import utils.hide
import utils.show
import views.ViewBinder

@AndroidEntryPoint
class BarChartFragment : Fragment() {



    val viewModel: AccessPointViewModel by activityViewModels()
    lateinit var chart: BarChart
    /**
     * colors, entries and labels are created empty in onViewCreated; reading them before then
     * throws.
     */
    private lateinit var colors: ArrayList<Int>
    private lateinit var entries: ArrayList<BarEntry>
    lateinit var myColors: IntArray
    private  var firstLoad: Boolean = true
    private val sharedViewModel: SharedViewModel by activityViewModels()

    lateinit var binding:FragmentBarChartBinding
    private lateinit var labels: ArrayList<String>
    private  var barData: BarData? = null
    private var barDataSet: BarDataSet? = null
    /**
     * Throws NullPointerException while stubBinding is still null.
     */
    val permissionNotAllowBinding: ViewBinder get() = stubBinding!!
    @JvmField
    var stubBinding: StubViewBinding? = null
    @JvmField
    var fiveGSelected = false
    @JvmField
    var twoGSelected = false
    @JvmField
    val permissionDialog: DialogFragment = PermissionDialogRequired()
    @Inject
    lateinit var helper: PermissionHelper
    private var update: Boolean = false
    private var refresh: Boolean = false
    private var selectedType = 0
    private var selectedBand = 0
    private var entryCount: Int = 0

    /**
     * Hilt injection runs here, after super.onAttach, so helper is set before any view callback
     * uses it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as BarChartFragment_GeneratedInjector).injectBarChartFragment(this)
    }

    override fun onStart() {
        super.onStart()
        // Exactly one of the two views ends up shown: each branch hides one view and yields the
        // other, which also then shows. Because this runs on every start, granting the permission
        // elsewhere shows the chart when the fragment starts again.
        activity?.let { hostActivity ->
            when(ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                true->{
                    binding.permissionNotAllow.hide()
                    binding.clContent
                }
                false->  {
                    binding.clContent.hide()
                    binding.permissionNotAllow
                }
            }.also {
                it.show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        labels = ArrayList()
        entries = ArrayList()
        colors = ArrayList()
        chart = binding.barChart
        val xAxis: XAxis = chart.getXAxis()
        xAxis.axisMaximum = 16f
        xAxis.axisMinimum = 0f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setLabelCount(16, true)
        xAxis.valueFormatter = SignalLabelFormatter(0)
        val rightAxis: YAxis = chart.getAxisRight()
        rightAxis.isEnabled = false
        val leftAxis: YAxis = chart.getAxisLeft()
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = 100.0f
        leftAxis.textSize = 10.0f
        // With 11 forced labels over the range 0 to 100, ticks fall every 10: 0, 10, and so on up
        // to 100.
        leftAxis.setLabelCount(11, true)
        chart.setDescription(null)
        // The label colour is only set while the fragment is attached to an activity.
        activity?.let {
            leftAxis.textColor = resources.getColor(R.color.white, it.theme)
        }
        leftAxis.valueFormatter = SignalLabelFormatter(1)


        // The last argument tells the shared BandToggleListener which header icon it serves.
        binding.header.imageViewBandOne.run {
            setOnClickListener(BandToggleListener(this@BarChartFragment, this, 0))
        }
        binding.header.imageViewBandTwo.run {
            setOnClickListener(BandToggleListener(this@BarChartFragment, this, 1))
        }

        // Inflating the stub here fires the InflateListener registered in onCreateView;
        // permissionNotAllowBinding is read below only after this inflation.
        binding.permissionNotAllow.inflate()
        binding.header.textViewTitle.text = resources.getString(R.string.accessLocationPermission)

       // These listeners and observers are wired only when an activity is present, and
       // ActionClickListener also receives that activity.
       activity?.run {
           binding.header.imageViewSetting.setOnClickListener(ActionClickListener(this@BarChartFragment, this, 0))
           binding.header.imageviewClose.setOnClickListener(ActionClickListener(this@BarChartFragment, this, 1))
           // Bound to viewLifecycleOwner, so observers are dropped when the view is destroyed and
           // a recreated view does not register duplicates.
           sharedViewModel.scanState.observe(viewLifecycleOwner, Observer(ChartObserver(this@BarChartFragment, 1)))
           binding.header.imageViewScan.setOnClickListener(ViewClickListener(this@BarChartFragment, 6))
           sharedViewModel.rescan.observe(viewLifecycleOwner, Observer(ChartObserver(this@BarChartFragment, 2)))

           permissionNotAllowBinding.buttonAllow.setOnClickListener(ActionClickListener(this@BarChartFragment, this, 2))
       }
        // Unlike the calls above, this observer is registered even without an activity.
        viewModel.wifiList.observe(viewLifecycleOwner, Observer(ChartObserver(this, 0)))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bar_chart, null, false)
        // id always holds the view currently being looked up, so the exception below can name
        // whichever required view was missing.
        var id = R.id.adView
        val adView = ViewBindings.findChildViewById<AdView>(view, id)
        if (adView != null) {
            id = R.id.barChart
            val barChart = ViewBindings.findChildViewById<BarChart>(view, id)
            if (barChart != null) {
                id = R.id.clContent
                val clContent = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                if (clContent != null) {
                    val root = view as ConstraintLayout
                    id = R.id.guideline
                    // The guideline is only checked for presence; it is not kept in the binding.
                    if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                        id = R.id.permissionNotAllow
                        val permissionNotAllow = ViewBindings.findChildViewById<ViewStub>(view, id)
                        if (permissionNotAllow != null) {
                            id = R.id.header
                            val headerView = ViewBindings.findChildViewById<View>(view, id)
                            if (headerView != null) {
                                binding = FragmentBarChartBinding(root, adView, barChart, clContent, permissionNotAllow, HeaderBinding.bind(headerView))
                                // This runs on every view creation, so each new view loads its own
                                // ad request.
                                MobileAds.initialize(requireContext()) {}
                                binding.adView.loadAd(AdRequest.Builder().build())
                                // Registered before onViewCreated calls inflate, so the listener
                                // sees that inflation.
                                binding.permissionNotAllow.setOnInflateListener(InflateListener(0, this))
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // For example, if clContent is absent, id is still R.id.clContent and the message names
        // that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
