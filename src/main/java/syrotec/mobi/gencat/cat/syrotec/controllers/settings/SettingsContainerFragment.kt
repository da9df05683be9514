/*
 * Hosts the settings screens inside configFrame through the child fragment manager. Each goTo
 * method builds a fresh fragment and replaces whatever child is there. Nothing is added to the
 * back stack, so moving between screens depends on these methods, which child screens call on
 * their parent. onCreateView opens the main settings screen.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.settings

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.databinding.SettingsContainerLayoutBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class SettingsContainerFragment: Fragment() {

    private var _binding: SettingsContainerLayoutBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingsContainerLayoutBinding.inflate(inflater, container, false)
        val view: View = binding.root

        // Runs on each view creation, so a rebuilt container always starts on the main settings
        // screen, not the last child shown.
        goToSettingsFragment()

        return view
    }

    fun goToSettingsFragment() {
        val settings = SettingsFragment()
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // commit() schedules the replace rather than running it at once. Without a back stack
        // entry, the system back button does not return to the previous child.
        transaction.replace(R.id.configFrame, settings).commit()

    }

    fun goToNotificationsSettings() {
        val notifications = NotificationsListFragment()
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // A new instance each time, so the notifications screen rebuilds its checkbox and lists
        // from stored values.
        transaction.replace(R.id.configFrame, notifications).commit()
    }

    fun goToLicences() {
        val licences = LicencesFragment()
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.configFrame, licences).commit()
    }

    fun goToLegalNotice() {
        val legalNotice = LegalNoticeFragment()
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.configFrame, legalNotice).commit()
    }

    fun goToDataManaging() {
        val dataManaging = DataManagingFragment()
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.configFrame, dataManaging).commit()
    }

    fun goToAccPolicy() {
        val accPolicy = AccPolicyFragment()
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.configFrame, accPolicy).commit()
    }



}
