/*
 * Builds an AlertDialog around a plain EditText and, on apply, writes the text into the filter of
 * the ScanViewModel tied to the primary navigation fragment. The fixed id lets the dialog's saved
 * view state restore the typed text after recreation.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.AccessPointsFragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R
import scan.ScanViewModel

/** Asks for the SSID text and hands it to the access point list's ScanViewModel as its filter. */
class FilterDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply { id = android.R.id.edit }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.filter_ssid)
            .setView(input)
            .setPositiveButton(R.string.filter_apply) { _, _ ->
                // The list's fragment stays the primary navigation fragment while this dialog shows.
                ViewModelProvider(parentFragmentManager.primaryNavigationFragment!!)[ScanViewModel::class.java]
                    .filter.value = input.text.toString()
            }
            .create()
    }
}
