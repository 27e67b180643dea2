/*
 * Re-exports utils' hide and show as extensions of this package.
 */
package extensions

import android.view.View
import utils.hide as hideView
import utils.show as showView

fun View.hide() = hideView()

fun View.show() = showView()
