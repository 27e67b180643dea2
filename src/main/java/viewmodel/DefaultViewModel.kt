/*
 * LiveData hands the held value to each new active observer, so the check also runs again after
 * the view is recreated.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The main screen's state: it holds a value from the start, so the Wi-Fi check runs once shown. */
class DefaultViewModel : ViewModel() {
    val state: LiveData<Unit> = MutableLiveData(Unit)
}
