/*
 * Both values start without a value, so observers see nothing until one is set.
 */
package shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State the screens share: whether a scan runs, and requests to scan again. */
class SharedViewModel : ViewModel() {
    val scanState = MutableLiveData<Boolean>()
    val rescan = MutableLiveData<Boolean>()
}
