/*
 * Shows log entries as "name: message" rows in a ListView and reports the clicked one through
 * logEntries. When the system recreates the dialog, it is built with the default empty list,
 * because the constructor argument is not saved.
 */
package app.permission

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import log.LogEntry

/** Lists [entries]; a click emits a fresh copy of the clicked entry on [logEntries] and dismisses. */
class LogDialog(private val entries: List<LogEntry> = emptyList()) : DialogFragment(R.layout.dialog_log) {
    // Keeps the last entry so a collector that subscribes after the click still gets it, and
    // tryEmit never fails.
    @JvmField
    val logEntries = MutableSharedFlow<LogEntry>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<ListView>(R.id.logList)!!
        // The row strings are built from entries in the same order, one per entry.
        list.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, entries.map { "${it.accessPointName}: ${it.message}" })
        // entries[position] stays in range because the adapter holds exactly one row per entry.
        list.setOnItemClickListener { _, _, position, _ -> LogClickLambda(this, 0).invoke(entries[position], position) }
    }
}
