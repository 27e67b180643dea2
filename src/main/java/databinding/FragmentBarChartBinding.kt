/*
 * Holds the bar chart screen's views, which the caller passes in, and builds the band filter once
 * from two of the header's views.
 */
package databinding

import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.charts.BarChart
import com.google.android.gms.ads.AdView
import header.HeaderBinding
import layouts.IndicatorBinding

/**
 * bandFilter is made in the initializer, so header must already be bound when this is constructed.
 */
class FragmentBarChartBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val adView: AdView,
    @JvmField val barChart: BarChart,
    @JvmField val clContent: ConstraintLayout,
    @JvmField val permissionNotAllow: ViewStub,
    @JvmField val header: HeaderBinding,
) {
    /** The header's band buttons: band one is 5 GHz, band two 2.4 GHz. */
    @JvmField
    val bandFilter = IndicatorBinding(header.imageViewBandOne, header.imageViewBandTwo)
}
