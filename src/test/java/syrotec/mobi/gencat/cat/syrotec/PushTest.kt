/*
 * Checks how pushes delivered through the UAirship push manager are stored as a notification
 * history and how that history shows in MainActivity. deliverPush, openNotification and
 * dismissNotification feed entries and status changes into PushNotificationsUtils. The history
 * then drives the BaseApplication.areNotificationsToRead flag and the icon of the notifications
 * tab. Every test starts from an empty history and a new flag, because both are static and would
 * otherwise carry over between tests.
 */
package syrotec.mobi.gencat.cat.syrotec

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.model.entities.NotificationItem
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils
import syrotec.mobi.gencat.cat.syrotec.utils.PushNotificationsUtils
import syrotec.mobi.gencat.cat.syrotec.utils.StationUtils
import java.text.SimpleDateFormat
import java.util.Date

/** J12 pushes stored by the listener SampleAutopilot registers, J13 the received-notifications tab. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * The status codes are read from the utility's map by key, with the keys spelled as the map
     * spells them; a missing key fails the test class while it is being built.
     */
    private val unopened = PushNotificationsUtils.notificationStatus["UNOPENED"]!!
    private val opened = PushNotificationsUtils.notificationStatus["OPENED"]!!
    private val dismissed = PushNotificationsUtils.notificationStatus["DIMISSED"]!!

    @Before
    fun setUp() {
        TestSupport.setUp()
        // Every test starts with no stored pushes, so history comparisons below list only that
        // test's entries.
        PushNotificationsUtils.replaceNotificationsHistory(emptyList())
        // A postValue still pending when an earlier test ended is dropped with that test's looper and
        // would leave the shared LiveData ignoring every later postValue.
        BaseApplication.areNotificationsToRead = MutableLiveData(false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Loads the data through the splash and stores the first municipality with the first station
     * as the favourite, so MainActivity opens on its home tab; idle lets the launch finish.
     */
    private fun openMain(): MainActivity {
        val splash = TestSupport.loadData()
        FavoriteUtils.addUserFavorite(MunicipalityStation(MunicipalityUtils.getAll()[0], StationUtils.getAll()[0]),
            DataStorageManager(splash))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /**
     * The resource id of the tab icon tells which state is shown: the plain tab icon, or the
     * unread icon.
     */
    private fun notificationsIcon(main: MainActivity) =
        shadowOf(main.getMenuItem(R.id.navigation_notifications)!!.icon).createdFromResId

    /**
     * Each entry is projected to text, id, tag, status and date in that order, so a list
     * comparison checks all five fields at once.
     */
    private fun history() = PushNotificationsUtils.getNotificationsHistory().map { listOf(it.txt, it.id, it.tag, it.status, it.date) }

    @Test
    fun aPushWithAlertIsStoredUnopenedRaisesTheUnreadIconAndFollowsOpenAndDismiss() {
        val main = openMain()
        assertEquals(R.drawable.nav_tabbar_notifications, notificationsIcon(main))
        val pushManager = UAirship.shared().pushManager

        // A push without an alert is not shown, so deliverPush returns null, nothing is stored and
        // the icon stays plain.
        assertNull(pushManager.deliverPush(PushMessage(null)))
        idle()
        assertEquals(emptyList<Any>(), history())
        assertEquals(R.drawable.nav_tabbar_notifications, notificationsIcon(main))

        // deliverPush returns the shown notification's info; its id and tag must match the stored
        // entry.
        val first = pushManager.deliverPush(PushMessage("Episodi d'ozó a l'Àrea de Barcelona"))!!
        val second = pushManager.deliverPush(PushMessage("Fi de l'episodi"))!!
        idle()
        // Entries are stored with the device's current day in dd-MM-yyyy form, so the expected
        // date is built the same way.
        val today = SimpleDateFormat("dd-MM-yyyy").format(Date())
        assertEquals(listOf(
            listOf("Episodi d'ozó a l'Àrea de Barcelona", first.notificationId, first.notificationTag, unopened, today),
            listOf("Fi de l'episodi", second.notificationId, second.notificationTag, unopened, today)), history())
        assertTrue(BaseApplication.areNotificationsToRead.value!!)
        assertEquals(R.drawable.icon_historic_notification_unreaded, notificationsIcon(main))

        // Opening and dismissing change each entry's status in place and keep the history order.
        pushManager.openNotification(first)
        pushManager.dismissNotification(second)
        assertEquals(listOf(opened, dismissed), PushNotificationsUtils.getNotificationsHistory().map { it.status })
    }

    @Test
    fun theNotificationsTabListsNewestFirstMarksAllReadAndShowsTheEmptyState() {
        val pushManager = UAirship.shared().pushManager
        // Pushes delivered before MainActivity exists are still stored, and they raise the unread
        // icon as soon as the screen opens.
        pushManager.deliverPush(PushMessage("Primer avís"))
        pushManager.deliverPush(PushMessage("Segon avís"))
        val main = openMain()
        assertEquals(R.drawable.icon_historic_notification_unreaded, notificationsIcon(main))

        main.goToTab(R.id.navigation_notifications)
        idle()
        val list = main.findViewById<RecyclerView>(R.id.notificationsReceivedRecyclerView)
        val today = SimpleDateFormat("dd-MM-yyyy").format(Date())
        // The list shows the newest entry first: the second push delivered is at the top, each row
        // with its text and date.
        assertEquals(listOf("Segon avís", today, "Primer avís", today), (0 until list.childCount).flatMap {
            listOf(list.getChildAt(it).findViewById<TextView>(R.id.pushMessageText).text.toString(),
                list.getChildAt(it).findViewById<TextView>(R.id.pushMessageDate).text.toString())
        })
        assertEquals(View.GONE, main.findViewById<View>(R.id.fragmentNotificationsEmptyL).visibility)
        // Showing the tab marks every entry OPENED, clears the unread flag and restores the plain
        // icon.
        assertEquals(listOf(opened, opened), PushNotificationsUtils.getNotificationsHistory().map { it.status })
        assertFalse(BaseApplication.areNotificationsToRead.value!!)
        assertEquals(R.drawable.nav_tabbar_notifications, notificationsIcon(main))

        // The history is emptied behind the tab's back; switching away and back rebuilds the tab,
        // which then reads the empty history and shows the empty state.
        PushNotificationsUtils.replaceNotificationsHistory(emptyList())
        main.goToTab(R.id.navigation_home)
        main.goToTab(R.id.navigation_notifications)
        idle()
        val empty = main.findViewById<ViewGroup>(R.id.fragmentNotificationsEmptyL)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(main.getString(R.string.lay_notifications_empty), (empty.getChildAt(0) as TextView).text.toString())
        assertEquals(0, main.findViewById<RecyclerView>(R.id.notificationsReceivedRecyclerView).childCount)
    }

    @Test
    fun historyRules() {
        // Test entries carry a null tag and a fixed date; only id and status matter to the checks
        // below.
        fun item(id: Int, status: Int) = NotificationItem("avís $id", id, null, status, "18-12-2026")
        PushNotificationsUtils.replaceNotificationsHistory(listOf(item(1, opened), item(2, unopened)))

        // An update never takes an OPENED entry back; other entries take the new status; an unknown id changes nothing.
        PushNotificationsUtils.updateNotification(item(1, dismissed))
        PushNotificationsUtils.updateNotification(item(2, dismissed))
        // Id 3 matches no stored entry, so the history keeps its two entries unchanged.
        PushNotificationsUtils.updateNotification(item(3, unopened))
        assertEquals(listOf(1 to opened, 2 to dismissed), PushNotificationsUtils.getNotificationsHistory().map { it.id to it.status })

        // Anything not OPENED, DIMISSED included, counts as unread; an empty history has nothing unread.
        assertTrue(PushNotificationsUtils.areThereNotificationUnreaded())
        PushNotificationsUtils.setAllNotificationsAsReaded()
        // The main looper is run after marking everything read, before the unread check.
        idle()
        assertFalse(PushNotificationsUtils.areThereNotificationUnreaded())
        PushNotificationsUtils.replaceNotificationsHistory(emptyList())
        assertFalse(PushNotificationsUtils.areThereNotificationUnreaded())
    }
}
