/*
 * Lets the user filter all municipalities by typed text and pick one to look up its stations. When
 * the view is created it hides the activity's bottom navigation, loads every municipality into
 * `list`, copies them into `copyList`, and builds the adapter over `copyList`. Each query change
 * then refills that same `copyList` object from `list` and notifies the adapter, so the fragment
 * and the adapter share one list. configureSV has to run before initRecycler because the adapter
 * is built over `copyList`. Taps on rows and the back arrow go to the parent fragment, which is
 * cast to HomeFragment.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.home

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.databinding.SearchMunicipalityFragmentBinding
import syrotec.mobi.gencat.cat.syrotec.model.entities.Municipality
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView

class SearchMunicipalityFragment : Fragment(), SearchView.OnQueryTextListener {
    private var _binding: SearchMunicipalityFragmentBinding? = null
    /**
     * Full set loaded once in configureSV; search only reads from it.
     */
    private lateinit var list: MutableList<Municipality>
    /**
     * Filtered rows, and the adapter's data object too, so it must be cleared and refilled, never
     * reassigned.
     */
    private lateinit var copyList: MutableList<Municipality>
    private lateinit var adapter: SearchMunicipalityAdapter
    private lateinit var navView: BottomNavigationView
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SearchMunicipalityFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        binding.searchToolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // The cast assumes this fragment is nested inside HomeFragment and throws if it is not.
        binding.searchToolbar.setNavigationOnClickListener {
            (parentFragment as HomeFragment).goToFavsFragment()
        }
        navView = requireActivity().findViewById(R.id.nav_view)
        // Nothing in this class makes the navigation bar visible again.
        navView.visibility = View.GONE
        configureSV()
        initRecycler()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun configureSV() {
        list = MunicipalityUtils.getAll().toMutableList()
        copyList = mutableListOf()
        copyList.addAll(list)
        val searchView: SearchView = binding.municipalitySV
        searchView.queryHint = getString(R.string.search)
        searchView.setOnQueryTextListener(this)
    }

    private fun initRecycler() {
        // The adapter is created only when the fragment is attached and its binding exists.
        if (activity != null && isAdded && _binding != null) {
            val manager: RecyclerView.LayoutManager = LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.VERTICAL,
                false
            )
            binding.rvSearchMunicipality.layoutManager = manager
            adapter = SearchMunicipalityAdapter(copyList, this)
            binding.rvSearchMunicipality.adapter = adapter
        }
    }

    fun goToSearchStation(municipality: Municipality){
        (parentFragment as HomeFragment).goToSearchStation(municipality)
    }
    override fun onQueryTextSubmit(query: String?): Boolean {
        // A null query becomes the text "null" through toString; returning false leaves the
        // default submit handling to the SearchView.
        search(list, query.toString())
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Filtering runs on every text change, not only on submit.
        search(list, newText.toString())
        return false
    }

    /**
     * The query is trimmed and matched as a case-insensitive substring, so " gir " matches
     * "Girona". An empty query matches every name and restores the full list. Matches keep the
     * order of originalList.
     */
    private fun search(originalList: MutableList<Municipality>, stringToSearch: String) {
        copyList.clear()
        val selection = originalList.filter { model ->
            model.nom.contains(stringToSearch.trim(), ignoreCase = true)
        }
        for (item in selection){
            copyList.add(item)
        }
        adapter.notifyDataSetChanged()
        // An empty result hides the list and shows the no-results view instead.
        if (copyList.isNotEmpty()){
            binding.rvSearchMunicipality.visibility = View.VISIBLE
            binding.noResults.visibility = View.GONE
        }
        else{
            binding.rvSearchMunicipality.visibility = View.GONE
            binding.noResults.visibility = View.VISIBLE
        }
    }
}
