/*
 * Shows a list of NotificationItem records in a RecyclerView. onCreateViewHolder inflates one
 * notification_item row per holder, and onBindViewHolder passes the item at the bound position to
 * that holder's render, which copies the item's text and date into the row.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.notifications

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.databinding.NotificationItemBinding
import syrotec.mobi.gencat.cat.syrotec.model.entities.NotificationItem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * getItemCount and onBindViewHolder both read list, so the row count and the valid positions
 * follow its size.
 */
class NotificationsReceivedAdapter(var list: List<NotificationItem>): RecyclerView.Adapter<NotificationsReceivedAdapter.NotificationHolder>()  {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationHolder {
        return NotificationHolder(LayoutInflater.from(parent.context).inflate(R.layout.notification_item,parent,false), this)
    }

    override fun onBindViewHolder(holder: NotificationHolder, position: Int) {
        holder.render(list[position],position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class NotificationHolder(val view: View, var adapter:NotificationsReceivedAdapter) : RecyclerView.ViewHolder(view){

        /**
         * The binding is built once per holder from the inflated row, so each bind reuses the same
         * view references instead of looking them up again.
         */
        val binding = NotificationItemBinding.bind(view)


        /**
         * Both fields are overwritten on every bind, because a recycled holder still shows the
         * values of the item it displayed before.
         */
        fun render(obj: NotificationItem, position: Int) {
            binding.pushMessageText.text = obj.txt
            binding.pushMessageDate.text = obj.date
        }

    }


}
