/*
 * Shows the notification settings screen: an aroundMe checkbox row plus two lists, contaminants
 * and zones, each shown by its own NotificationsListAdapter over one shared DataStorageManager.
 * onCreateView hides the activity's bottom navigation, creates the storage manager, then calls
 * initRecycler and locationCheck; both use that manager, so it must be set before either runs. The
 * toolbar's back arrow asks the parent SettingsContainerFragment to show the main settings screen
 * again and makes the navigation visible.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.settings

import syrotec.mobi.gencat.cat.syrotec.MainActivity
import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.databinding.FragmentNotificationsListBinding
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.utils.PushNotificationsUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView

class NotificationsListFragment: Fragment() {

    // Managers
    private lateinit var dataStorageManager: DataStorageManager

    // View
    private var _binding: FragmentNotificationsListBinding? = null
    /**
     * Non-null view of _binding; reading it while _binding is null throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNotificationsListBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The bottom navigation belongs to the host activity's layout, not this fragment's, so it
        // is looked up through requireActivity().
        val navView: BottomNavigationView = requireActivity().findViewById(R.id.nav_view)
        navView.visibility = View.GONE

        val toolbar = binding.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // The cast throws ClassCastException if this fragment is not hosted as a child of
        // SettingsContainerFragment.
        toolbar.setNavigationOnClickListener {
            (parentFragment as SettingsContainerFragment).goToSettingsFragment()
            navView.visibility = View.VISIBLE
        }


        val activity = requireActivity() as MainActivity

        if (activity == null || !isAdded || _binding == null) {
            return root
        }

        // Managers
        dataStorageManager = DataStorageManager(activity)

        // Both calls read dataStorageManager, so it must be assigned first or the lateinit access
        // throws.
        initRecycler()
        locationCheck()


        return root
    }

    fun locationCheck() {

        // A value that was never saved reads as false, so the checkbox keeps its layout default.
        if(dataStorageManager.getBooleanItem(PushNotificationsUtils.aroundMe, false)) {
            binding.closeNotifications.itemNotificationsCB.isChecked = true
        }

        binding.closeNotifications.itemNotificationsTitle.text = getString(R.string.notifications_header1)
        // Tapping anywhere on the row goes through the checkbox's own click, so it toggles and
        // fires the listener below.
        binding.closeNotificationsLayout.setOnClickListener {
            binding.closeNotifications.itemNotificationsCB.performClick()
        }
        // The listener is attached only after the saved state is restored above, so restoring does
        // not save again or resubscribe.
        binding.closeNotifications.itemNotificationsCB.setOnCheckedChangeListener { _, isChecked ->
            dataStorageManager.saveItem(PushNotificationsUtils.aroundMe, isChecked)
            // The subscription follows each toggle, so the saved flag and the aroundMe tag change
            // together.
            if(isChecked) {
                PushNotificationsUtils.suscribeToTag(PushNotificationsUtils.aroundMe)
            } else {
                PushNotificationsUtils.unsuscribeToTag(PushNotificationsUtils.aroundMe)
            }
        }

    }

    /**
     * Sets up two vertical lists the same way: a layout manager, an adapter sharing
     * dataStorageManager, and a divider that uses the list's orientation.
     */
    fun initRecycler() {

        val contaminantsRVLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.contaminantsRV.layoutManager = contaminantsRVLayoutManager
        var list = PushNotificationsUtils.contaminants
        val contaminantsRVAdapter = NotificationsListAdapter(list, requireContext(), dataStorageManager)
        binding.contaminantsRV.adapter = contaminantsRVAdapter
        val mDividerItemDecoration = DividerItemDecoration(
            binding.contaminantsRV.context,
            (binding.contaminantsRV.layoutManager as LinearLayoutManager).orientation
        )
        binding.contaminantsRV.addItemDecoration(mDividerItemDecoration)


        val zoneRVLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.zoneRV.layoutManager = zoneRVLayoutManager
        // The list variable is reused, so the zones adapter receives zones, not contaminants.
        list = PushNotificationsUtils.zones
        val zoneRVAdapter = NotificationsListAdapter(list, requireContext(), dataStorageManager)
        binding.zoneRV.adapter = zoneRVAdapter
        val mDividerItemDecoration1 = DividerItemDecoration(
            binding.zoneRV.context,
            (binding.zoneRV.layoutManager as LinearLayoutManager).orientation
        )
        binding.zoneRV.addItemDecoration(mDividerItemDecoration1)

    }
}
