/*
 * Shows the notifications layout through view binding. It holds the binding only between
 * onCreateView and onDestroyView, so the fragment keeps no reference to a destroyed view.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers

import syrotec.mobi.gencat.cat.syrotec.databinding.NotificationsLayoutBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

class NotificationsFragment: Fragment() {
    private var _binding: NotificationsLayoutBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
