/*
 * DiffUtil treats two access points as the same row when their BSSIDs match, and as unchanged only
 * when equals holds for them.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import model.AccessPoint

object AccessPointDiffCallback : DiffUtil.ItemCallback<AccessPoint>() {
    override fun areItemsTheSame(oldItem: AccessPoint, newItem: AccessPoint) = oldItem.bssid == newItem.bssid

    override fun areContentsTheSame(oldItem: AccessPoint, newItem: AccessPoint) = oldItem == newItem
}
