/*
 * Shows every station in a searchable vertical list inside the stations map container, and hides
 * the activity's bottom navigation while it is open. configureSV loads the stations into list and
 * builds a sorted working copy, copyList, which is the list the adapter is built on. Each query
 * change or submit refills that same copyList instance and switches between the list and a
 * no-results view. The back arrow and station selection both hand navigation to the parent
 * StationsMapContainerFragment.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.stations_map

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.controllers.home.SearchStationAdapter
import syrotec.mobi.gencat.cat.syrotec.databinding.FragmentSearchAllStationsBinding
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station
import syrotec.mobi.gencat.cat.syrotec.utils.StationUtils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Fragment que permet cercar les estacions del mapa. En tenir un nombre considerable, incorpora un cercador amb suggeriments de
 * text
 */
class SearchAllStationsFragment : Fragment(), SearchView.OnQueryTextListener{

    private var _binding :FragmentSearchAllStationsBinding? = null
    private val binding get() = _binding!!

    /**
     * Full station set as loaded. It is never modified, so every search starts from all stations.
     */
    private lateinit var list: List<Station>
    /**
     * Working list that the adapter shows. search() clears and refills this same instance rather
     * than replacing it.
     */
    private lateinit var copyList: MutableList<Station>
    lateinit var adapter: SearchStationAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSearchAllStationsBinding.inflate(inflater,container, false) 
        val root: View = binding.root

        // This fragment hides the bottom navigation but never makes it visible again itself.
        val navView: BottomNavigationView = requireActivity().findViewById(R.id.nav_view)
        navView.visibility = View.GONE

        val toolbar = binding.searchToolbar
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // The unchecked cast fails unless this fragment is a child of
        // StationsMapContainerFragment.
        toolbar.setNavigationOnClickListener {
            (parentFragment as StationsMapContainerFragment).goToMapFragment()
        }

        // configureSV must run first, because initRecycler hands copyList to the adapter.
        configureSV()
        initRecycler()

        return root
    }

    private fun configureSV(){
        list = StationUtils.getAll()
        copyList = ArrayList()
        copyList.addAll(list)

        // The list is sorted by name on first display, and search() keeps that order.
        if (copyList.size>1) copyList.sortBy { it.nom }

        binding.stationsSV.queryHint = getString(R.string.search)
        binding.stationsSV.setOnQueryTextListener(this)
    }

    private fun initRecycler(){
        // The adapter is only created while the fragment is attached and its binding exists.
        if (activity != null && isAdded && _binding != null) {
            val context: Context =  requireActivity()
            val dataGridLayoutManager= LinearLayoutManager(context,RecyclerView.VERTICAL, false)
            binding.stationsRecycler.layoutManager = dataGridLayoutManager
            adapter = SearchStationAdapter(copyList,this)
            binding.stationsRecycler.adapter = adapter
        }
    }

    /**
     * Delegates to the parent container, which replaces this fragment with the station detail
     * screen.
     */
    fun goToDetailStation(station: Station){
        (parentFragment as StationsMapContainerFragment).changeToDetailStation(station)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // A null query becomes the text "null" through toString().
        search(list,query.toString())
        // Returning false leaves SearchView's default handling in place.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {

        search(list,newText.toString())
        return false
    }

    /**
     * The query is trimmed and matched case-insensitively anywhere in the name, so "  gr" matches
     * a station named "Gràcia". An empty query matches every name, which restores the full sorted
     * list.
     */
    private fun search(originalList: List<Station>, stringToSearch: String) {
        copyList.clear()

        val filteredList = originalList.filter {
            it.nom.contains(stringToSearch.trim(),true)
        }
        for (station in filteredList.sortedBy { it.nom }) copyList.add(station)
        // copyList changed in place, so the whole adapter is refreshed.
        adapter.notifyDataSetChanged()

        if(copyList.size > 0) {
            binding.stationsRecycler.visibility = View.VISIBLE
            binding.noResults.visibility = View.GONE
        } else {
            binding.stationsRecycler.visibility = View.GONE
            binding.noResults.visibility = View.VISIBLE
        }
    }

}
