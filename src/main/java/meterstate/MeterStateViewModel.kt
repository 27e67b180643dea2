/*
 * Holds the meter's signal strength and theme as observable values.
 */
package meterstate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MeterStateViewModel : ViewModel() {
    val strength = MutableLiveData<Int>()
    val darkTheme = MutableLiveData<Boolean>()
}
