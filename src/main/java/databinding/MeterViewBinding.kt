/*
 * Holds the meter screen's views, from the speed gauge and ad banner to the toolbar, which has its
 * own binding.
 */
package databinding

import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.anastr.speedviewlib.SpeedView
import com.google.android.gms.ads.AdView
import layout.ToolbarBinding

/**
 * permissionNotAllow is a ViewStub, so the permission layout is inflated only when it is needed.
 */
class MeterViewBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val adView: AdView,
    @JvmField val clContent: ConstraintLayout,
    @JvmField val permissionNotAllow: ViewStub,
    @JvmField val speedView: SpeedView,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val actionText: TextView,
    @JvmField val secondaryText: TextView,
)
