/*
 * Shows one row per AirshipTag, each with a title and a checkbox. A checkbox's state is read from
 * storageManager under the tag's serverCode. Toggling it writes the new boolean under the same key
 * and adds or removes that serverCode as a tag on the UAirship channel. This keeps the stored flag
 * and the channel tags changing together.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.settings

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.AirshipTag
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship

class NotificationsListAdapter(var list: List<AirshipTag>, var contexto: Context, var storageManager: DataStorageManager) :
    RecyclerView.Adapter<NotificationsListAdapter.ContaminantHolder>() {
    /**
     * An inner class, so render can reach the adapter's contexto and storageManager.
     */
    inner class ContaminantHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun render(
            item: AirshipTag
        ) {
            val notSubPollutionTitle: TextView = view.findViewById(R.id.itemNotificationsTitle)
            // For this code the title comes from the pm10 string with its literal $1 replaced by
            // <small>10</small> and then parsed as HTML. A string such as "PM$1" would show as PM
            // followed by a smaller 10.
            if (item.serverCode == "C3") {
                val pm10String = contexto.resources.getString(R.string.pm10)
                notSubPollutionTitle.text = Html.fromHtml(pm10String.replace("$1", "<small>10</small>"))
            } else {
                notSubPollutionTitle.text = contexto.resources.getString(item.nameResourceId)
            }
            val notSubCheckbox: CheckBox = view.findViewById(R.id.itemNotificationsCB)
            // A recycled view still holds the previous row's listener, so it is removed before the
            // stored state, checked or not, is set; setting it then fires no listener.
            notSubCheckbox.setOnCheckedChangeListener(null)
            // A code that has never been saved reads as false, so its box starts unchecked.
            notSubCheckbox.isChecked = storageManager.getBooleanItem(item.serverCode, false)
            // Each change saves locally first and then commits a one-tag edit to the channel
            // through apply().
            notSubCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    storageManager.saveItem(item.serverCode, true)
                    UAirship.shared().channel.editTags().addTag(item.serverCode).apply()
                } else {
                    storageManager.saveItem(item.serverCode, false)
                    UAirship.shared().channel.editTags().removeTag(item.serverCode).apply()
                }
            }
            view.setOnClickListener {
                // Pressing anywhere on the item toggles its checkbox
                notSubCheckbox.performClick()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsListAdapter.ContaminantHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return ContaminantHolder(layoutInflater.inflate(R.layout.item_notification, parent, false))
    }

    override fun onBindViewHolder(holder: NotificationsListAdapter.ContaminantHolder, position: Int) {
        // position runs from 0 to getItemCount() - 1, so it always indexes inside list.
        val item = list[position]
        holder.render(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
