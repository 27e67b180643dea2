/*
 * Holds the list screen's state; neither value holds anything until one is set.
 */
package scan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.Event

/** The list's SSID filter text and the requests to scan again. */
class ScanViewModel : ViewModel() {
    val filter = MutableLiveData<String>()
    val events = MutableLiveData<Event>()
}
