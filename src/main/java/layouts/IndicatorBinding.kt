/*
 * Holds the fiveG and twoG band buttons; it has no lookup of its own.
 */
package layouts

import android.widget.ImageView

class IndicatorBinding(@JvmField val fiveGButton: ImageView, @JvmField val twoGButton: ImageView)
