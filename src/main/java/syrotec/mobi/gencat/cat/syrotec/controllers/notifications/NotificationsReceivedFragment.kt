/*
 * Shows the stored push-notification history as a scrolling list. onCreateView inflates the
 * binding, reads the history from PushNotificationsUtils and reverses it. An empty history shows
 * the empty-state layout; otherwise every notification is marked as read and the list is handed to
 * NotificationsReceivedAdapter. onCreateView also sets the notifications icon in MainActivity's
 * bottom navigation. The binding lives from onCreateView until onDestroyView clears it.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.notifications

import syrotec.mobi.gencat.cat.syrotec.MainActivity
import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.databinding.NotificationsReceivedFragmentBinding
import syrotec.mobi.gencat.cat.syrotec.utils.PushNotificationsUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage

class NotificationsReceivedFragment : Fragment(), NotificationListener, PushListener {

    /**
     * The backing field is nullable so the view hierarchy can be dropped in onDestroyView while
     * the fragment instance itself stays alive.
     */
    private var _binding: NotificationsReceivedFragmentBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = NotificationsReceivedFragmentBinding.inflate(inflater, container, false)
        val root: RelativeLayout = binding.getRoot()



        // reversed() returns a new list in the opposite order, so history [A, B, C] becomes [C, B,
        // A] and C is drawn in the top row.
        val notifications =  PushNotificationsUtils.getNotificationsHistory().reversed()

        // If the fragment is not attached, neither the empty state nor the list is set up, but the
        // bare root is still returned.
        if(activity!= null && isAdded && _binding!= null){


            if(notifications.isEmpty()){

                // In this branch the recycler view gets no layout manager or adapter, so it draws
                // nothing and only the empty-state layout is visible.
                binding.fragmentNotificationsEmptyL.visibility = RelativeLayout.VISIBLE

            }else{

                //Change receiverd push notifications as readed
                PushNotificationsUtils.setAllNotificationsAsReaded()

                //Set data into Recyclerview
                val mLayoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL, false)
                // The layout is vertical and not reversed, so the first element of the reversed
                // list, which is the last history entry, sits at the top.
                binding.notificationsReceivedRecyclerView.layoutManager = mLayoutManager
                val adapter = NotificationsReceivedAdapter(notifications)
                binding.notificationsReceivedRecyclerView.adapter = adapter

            }
        }

        (requireActivity() as MainActivity).changeBottomNavViewIcon(R.id.navigation_notifications,R.drawable.nav_tabbar_notifications)


        // The root comes from the binding inflated above, so it is the same hierarchy that the
        // adapter and the empty-state layout were set on.
        return root
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field releases the destroyed views; any later use of binding throws until
        // onCreateView runs again.
        _binding = null
    }

    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
        TODO("Not yet implemented")
    }

    override fun onNotificationForegroundAction(
        notificationInfo: NotificationInfo,
        actionButtonInfo: NotificationActionButtonInfo
    ): Boolean {
        TODO("Not yet implemented")
    }

    override fun onNotificationBackgroundAction(
        notificationInfo: NotificationInfo,
        actionButtonInfo: NotificationActionButtonInfo
    ) {
        TODO("Not yet implemented")
    }

    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
        TODO("Not yet implemented")
    }

    override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
        message.toString()
    }

    override fun onNotificationPosted(notificationInfo: NotificationInfo) {

    }



}
