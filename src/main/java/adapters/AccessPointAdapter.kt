/*
 * Shows access points in a RecyclerView, narrowed to those whose SSID contains a filter text in
 * any case. The adapter keeps the whole list that callers submit and passes only the matching part
 * to ListAdapter, which diffs it against the shown rows with the given callback. setFilter reruns
 * that step on the kept list.
 */
package adapters

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R
import model.AccessPoint

/** Shows the access points whose SSID contains the filter text. */
class AccessPointAdapter(diffCallback: DiffUtil.ItemCallback<AccessPoint> = AccessPointDiffCallback) :
    ListAdapter<AccessPoint, AccessPointAdapter.ViewHolder>(diffCallback) {
    /**
     * The full, unfiltered list from the last submitList call; a null submission leaves an empty
     * list.
     */
    private var accessPoints: List<AccessPoint> = emptyList()
    private var filter = ""

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ssid: TextView = ViewCompat.requireViewById(view, R.id.tvSsid)
        val details: TextView = ViewCompat.requireViewById(view, R.id.tvDetails)
    }

    override fun submitList(list: List<AccessPoint>?) {
        accessPoints = list ?: emptyList()
        // An empty filter matches every SSID; filter "ho" keeps "Home" and "HOTEL" but drops
        // "Office".
        super.submitList(accessPoints.filter { it.ssid.contains(filter, ignoreCase = true) })
    }

    fun setFilter(filter: String?) {
        this.filter = filter ?: ""
        // Goes through the overridden submitList, so the new filter applies to the whole kept list
        // and not just the rows already shown.
        submitList(accessPoints)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_access_point, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes the filtered list, not accessPoints.
        val accessPoint = getItem(position)
        holder.ssid.text = accessPoint.ssid
        holder.details.text = holder.itemView.context.getString(
            R.string.access_point_details, accessPoint.bssid, accessPoint.signal, accessPoint.frequency, accessPoint.channel
        )
    }
}
