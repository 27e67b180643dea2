/*
 * Declares the call that injects a MeterViewFragment's dependencies.
 */
package meterview

import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.meterview.MeterViewFragment

interface MeterViewFragment_GeneratedInjector {
    fun injectMeterViewFragment(fragment: MeterViewFragment)
}
