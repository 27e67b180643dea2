/*
 * Holds the main activity's root layout, bottom navigation and floating action button; nothing
 * here looks them up, so the caller supplies them.
 */
package databinding

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ActivityMainBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val bottomNavigationView: BottomNavigationView,
    @JvmField val fab: FloatingActionButton,
)
