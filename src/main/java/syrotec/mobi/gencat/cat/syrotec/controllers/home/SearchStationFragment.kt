/*
 * Lists the stations in a municipality's zone and filters them by name as the user types. The
 * municipality is carried as JSON in the fragment arguments and parsed lazily on first use.
 * onCreateView loads the zone's stations into list, copies them into copyList, hides the
 * activity's bottom navigation, then sets up the search view and the recycler. Every query change
 * or submit refills copyList from list and notifies the adapter. Going back and opening a station
 * both cast parentFragment to HomeFragment, so this fragment must be hosted as a child of
 * HomeFragment.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.home

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.databinding.SearchStationFragmentBinding
import syrotec.mobi.gencat.cat.syrotec.model.entities.Municipality
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson

class SearchStationFragment(): Fragment(), SearchView.OnQueryTextListener {

    /**
     * The municipality travels in the arguments, which the system keeps when it recreates the
     * fragment through the no-argument constructor.
     */
    constructor(item: Municipality) : this() {
        // The "item" key must match the one read by the lazy item property.
        arguments = bundleOf("item" to Gson().toJson(item))
    }

    private var _binding: SearchStationFragmentBinding? = null
    private val binding get() = _binding!!
    lateinit var adapter: SearchStationAdapter
    private lateinit var copyList: MutableList<Station>
    private lateinit var list: List<Station>
    private lateinit var navView: BottomNavigationView
    /**
     * Parsed once on first access; requireArguments throws if the fragment was created without
     * arguments.
     */
    val item: Municipality by lazy { Gson().fromJson(requireArguments().getString("item"), Municipality::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        list = MunicipalityUtils.getStationsByZone(item.zona)
        // With exactly one station, the list is bypassed and that station's detail opens at once,
        // though the view is still built below.
        if(list.size == 1) {
            goToDetailStation(list[0])
        }

        _binding =
            SearchStationFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        val searchToolbar = binding.searchToolbar
        searchToolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        searchToolbar.setNavigationOnClickListener {
            (parentFragment as HomeFragment).goToFavsFragment()
        }

        // copyList is a separate list so that filtering can clear and refill it without losing
        // list; the adapter receives this same instance, so it must exist before initRecycler
        // runs.
        copyList = ArrayList()
        copyList.addAll(list)

        navView = requireActivity().findViewById(R.id.nav_view)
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
        val stationsSV: SearchView = binding.stationsSV
        stationsSV.queryHint = getString(R.string.search)
        stationsSV.setOnQueryTextListener(this)
    }

    private fun initRecycler() {
        // Setup happens only while the fragment is attached and its binding is live.
        if (activity != null && isAdded && _binding != null) {
            val context = requireActivity()
            val layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL, false)
            binding.rvSearchStation.layoutManager = layoutManager
            adapter = SearchStationAdapter(
                copyList,
                this
            )
            binding.rvSearchStation.adapter = adapter
        }
    }

    fun goToDetailStation(station: Station) {
        (parentFragment as HomeFragment).goToDetailStation(MunicipalityStation(item, station), true)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        search(list, query.toString())
        // Returning false leaves the SearchView's own default handling of the event in place.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        search(list, newText.toString())
        return false
    }

    /**
     * Search method
     */
    private fun search(originalList: List<Station>, stringToSearch: String) {
        copyList.clear()
        val list: List<Station> = originalList
                .filter {
                    it.nom.contains(
                            stringToSearch.trim(),
                            true
                    )
                }
        for (station in list) {
            copyList.add(station)
        }

        adapter.notifyDataSetChanged()
        // An empty result shows the noResults view in place of the list.
        if (copyList.isNotEmpty()) {
            binding.rvSearchStation.visibility = View.VISIBLE
            binding.noResults.visibility = View.GONE
        } else {
            binding.rvSearchStation.visibility = View.GONE
            binding.noResults.visibility = View.VISIBLE
        }
    }
}
