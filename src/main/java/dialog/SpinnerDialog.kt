/*
 * selectedItem is LiveData, so observers see each newly chosen position.
 */
package dialog

import androidx.lifecycle.MutableLiveData

/** The meter's item choice; selectedItem holds the chosen position. */
class SpinnerDialog {
    val selectedItem = MutableLiveData<Int>()
}
