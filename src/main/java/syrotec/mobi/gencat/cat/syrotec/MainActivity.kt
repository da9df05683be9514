/*
 * Hosts the bottom-navigation shell. onCreate inflates the binding, wires the nav bar to the
 * NavHostFragment's controller, then seeds and observes BaseApplication's unread-notifications
 * flag to swap the notifications tab icon. Other screens can use the public methods to switch
 * tabs, change the language, show or hide the action bar, or set the home tab icon from a
 * StationICQAState. Every icon change goes through changeBottomNavViewIcon, which finds the menu
 * item by id and does nothing when it is absent.
 */
package syrotec.mobi.gencat.cat.syrotec

import syrotec.mobi.gencat.cat.syrotec.databinding.ActivityMainBinding
import syrotec.mobi.gencat.cat.syrotec.model.entities.StationICQAState
import syrotec.mobi.gencat.cat.syrotec.utils.PushNotificationsUtils
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import java.util.Locale

class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate. Calling goToTab or getMenuItem before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        buildBottomNavView()
        // Seeds the flag from the stored history, so unread items left from earlier runs show the
        // badge icon. postValue delivers on the main thread, and the observer below still gets the
        // latest value once the activity starts.
        if(PushNotificationsUtils.areThereNotificationUnreaded()){
            BaseApplication.areNotificationsToRead.postValue(true)
        }else{
            BaseApplication.areNotificationsToRead.postValue(false)
        }

        // Bound to this activity's lifecycle, so it stops receiving values after the activity is
        // destroyed.
        BaseApplication.areNotificationsToRead.observe(this) { bool ->
            if(bool){
                changeBottomNavViewIcon(R.id.navigation_notifications, R.drawable.icon_historic_notification_unreaded)
            }else{
                changeBottomNavViewIcon(R.id.navigation_notifications, R.drawable.nav_tabbar_notifications)
            }
        }

        showToolbar(false)
    }

    /**
     * Needs a theme that provides an action bar. The !! throws NullPointerException when there is
     * none.
     */
    fun showToolbar(show: Boolean) {
        if (show) {
            supportActionBar!!.show()
        } else {
            supportActionBar!!.hide()
        }
    }

    /**
     * Changes both the process default locale and this activity's resource configuration.
     * recreate() then rebuilds the activity so that its views reload strings; for example, "ca"
     * gives Locale("ca").
     */
    fun setLanguage(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config,resources.displayMetrics)
        this.recreate()
    }

    /**
     * Selecting an item acts like a tap. Through setupWithNavController it navigates to the
     * destination with the same id, so tabId must be one of the menu item ids.
     */
    fun goToTab(tabId: Int) {
        binding.navView.selectedItemId = tabId
    }

    private fun buildBottomNavView(){
        val navView: BottomNavigationView = binding.navView

        // The host's view is not made yet, so its NavController is taken from the fragment itself.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        navView.itemIconTintList = null
        // Treats all five tabs as top-level, so none shows an Up arrow. The fallback returns false
        // when navigateUp has nowhere to go.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.navigation_home,
                R.id.navigation_map_container,
                R.id.navigation_forecast,
                R.id.navigation_notifications,
                R.id.navigation_settings
            )
        ).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        // AUTO labels every item when there are three or fewer; with five items, only the selected
        // one shows its label.
        navView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_AUTO
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // MenuItem.setContentDescription exists only from API 26.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enableAccessibilityInBottomNavView(navView)
        }
    }

    fun enableAccessibilityInBottomNavView(navView: BottomNavigationView) {
        val menu = navView.menu

        // Descriptions are assigned by position, so the menu's item order must match this order.
        // With any count other than five, nothing is set.
        if (menu.size() == 5) {
            menu.getItem(0)
                .setContentDescription(
                    "Home"
                )
            menu.getItem(1)
                .setContentDescription(
                    resources.getString(R.string.map_title)
                )
            menu.getItem(2)
                .setContentDescription(
                    resources.getString(R.string.forecast_title)
                )
            menu.getItem(3)
                .setContentDescription(
                    resources.getString(R.string.notifications)
                )
            menu.getItem(4)
                .setContentDescription(
                    resources.getString(R.string.settings_title)
                )
        }
    }

    /**
     * Scans the menu linearly and returns the first item with this id, or null.
     */
    fun getMenuItem(itemId: Int): MenuItem? {
        val m = binding.navView.menu
        val size = m.size()
        if (size > 0) {
            for (i in 0 until size) {
                val item = m.getItem(i)
                if (item.itemId == itemId) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * A null state leaves the home icon unchanged. The match is case-sensitive, so "Bona" or an
     * empty quality falls to the mipmap default.
     */
    fun setHomeStatusIcon(icqa: StationICQAState?){
        if(icqa != null){
            when(icqa.quality){
                "bona" -> changeBottomNavViewIcon(R.id.navigation_home, R.drawable.nav_tabbar_home_bona)
                "regular" -> changeBottomNavViewIcon(R.id.navigation_home, R.drawable.nav_tabbar_home_regular)
                "pobre" -> changeBottomNavViewIcon(R.id.navigation_home, R.drawable.nav_tabbar_home_pobre)
                else -> changeBottomNavViewIcon(R.id.navigation_home, R.mipmap.icon_tabbar_inici_no_selected)
            }
        }
    }

    /**
     * The drawable keeps its own colours because buildBottomNavView clears itemIconTintList. An id
     * that is not in the menu is silently ignored.
     */
    fun changeBottomNavViewIcon(id: Int, icon: Int){
        val menuItem = getMenuItem(id)
        if(menuItem != null){
            menuItem.icon = this.getDrawable(icon)
        }
    }
}
