package syrotec.mobi.gencat.cat.syrotec

import syrotec.mobi.gencat.cat.syrotec.model.entities.NotificationItem
import syrotec.mobi.gencat.cat.syrotec.utils.PushNotificationsUtils
import android.util.Log
import com.urbanairship.channel.AirshipChannelListener
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage
import com.urbanairship.push.PushTokenListener
import java.text.SimpleDateFormat
import java.util.Date

class AirshipListener : PushListener, NotificationListener, PushTokenListener,
    AirshipChannelListener {

    /**
     * Called when a push message is received.
     *
     * @param message The push message
     * @param notificationPosted `true` if a notification was posted, `false` otherwise.
     */
    override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
        Log.i(TAG, "Received push message. Alert: " + message.alert + ". Posted notification: " + notificationPosted)
    }

    /**
     * Called when a notification is posted. Notifications with an alert are stored
     * in the history as unopened.
     *
     * @param pushItem The notification info.
     */
    override fun onNotificationPosted(pushItem: NotificationInfo) {
        // Only notifications with an alert are stored; a posted push without alert text leaves the
        // history and the unread flag untouched.
        if(pushItem.message.alert != null) {
            // The item starts in the UNOPENED status and carries the notification id and tag, so
            // later open and dismiss callbacks can find it by id.
            val notificationItem: NotificationItem = NotificationItem(
                pushItem.message.alert!!,
                pushItem.notificationId,
                pushItem.notificationTag,
                PushNotificationsUtils.notificationStatus["UNOPENED"]!!,
                getParsedDate()
            )
            // The history must be saved before the unread flag is raised, so observers that
            // recheck the history see the new item.
            PushNotificationsUtils.saveNotificationsHistory(notificationItem)
            // postValue is used because this callback can run off the main thread; setValue would
            // throw there.
            BaseApplication.areNotificationsToRead.postValue(true)
        }
    }

    /**
     * Called when a notification is opened. Marks the stored notification as opened.
     *
     * @param notificationInfo The notification info.
     * @return Always `false`.
     */
    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
        // A null result means the notification was never stored (for example it had no alert), so
        // nothing is updated.
        val notification : NotificationItem ?= PushNotificationsUtils.getNotificationsById(notificationInfo.notificationId)
        if(notification != null){
            // The status key is read with !!, so a missing "OPENED" entry in notificationStatus
            // throws here.
            notification.status = PushNotificationsUtils.notificationStatus["OPENED"]!!
            PushNotificationsUtils.updateNotification(notification)
        }
        // Returning false leaves the default open handling to Airship.
        return false
    }

    /**
     * Called when a notification action button is pressed on the application foreground.
     *
     * @param notificationInfo The notification info.
     * @param actionButtonInfo The action button info.
     * @return Always `false`.
     */
    override fun onNotificationForegroundAction(
        notificationInfo: NotificationInfo,
        actionButtonInfo: NotificationActionButtonInfo
    ): Boolean {
        Log.i(TAG, "Notification action: $notificationInfo $actionButtonInfo")
        // Returning false leaves the default action handling to Airship.
        return false
    }

    /**
     * Called when a notification action button is pressed on the application background.
     *
     * @param notificationInfo The notification info.
     * @param actionButtonInfo The action button info.
     */
    override fun onNotificationBackgroundAction(
        notificationInfo: NotificationInfo,
        actionButtonInfo: NotificationActionButtonInfo
    ) {
        Log.i(TAG, "Notification action: $notificationInfo $actionButtonInfo")
    }

    /**
     * Called when a notification is dismissed. Marks the stored notification as dismissed.
     *
     * @param notificationInfo The notification info.
     */
    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
        val notification : NotificationItem ?= PushNotificationsUtils.getNotificationsById(notificationInfo.notificationId)
        if(notification != null){
            // The key is spelled "DIMISSED" and must match the notificationStatus entry exactly,
            // or the !! throws.
            notification.status = PushNotificationsUtils.notificationStatus["DIMISSED"]!!
            PushNotificationsUtils.updateNotification(notification)
        }
    }

    /**
     * Called when a channel is created.
     *
     * @param channelId The channel ID.
     */
    override fun onChannelCreated(channelId: String) {
        Log.i(TAG, "Channel created $channelId")
    }

    /**
     * Called when the channel ID is updated.
     *
     * @param channelId The channel ID.
     */
    override fun onChannelUpdated(channelId: String) {
        Log.i(TAG, "Channel updated $channelId")
    }

    /**
     * Called when the push token is updated.
     *
     * @param token The new push token.
     */
    override fun onPushTokenUpdated(token: String) {
        Log.i(TAG, "Push token updated $token")
    }

    companion object {
        private const val TAG = "AirshipListener"
    }

    private fun getParsedDate(): String {
        // The day-month-year pattern has no time part, so all notifications from one day share the
        // same date string, formatted in the default locale and time zone.
        val formatter = SimpleDateFormat("dd-MM-yyyy")
        return formatter.format(Date())
    }

}
