/*
 * Shows the user's favorites as a horizontal carousel that snaps to one card at a time, and
 * refreshes their air quality state from the network. onCreateView builds the list at once when a
 * network is connected, or through the no-connection dialog's callback when none is.
 * Pull-to-refresh starts two chained calls: MediAmbientApiClient resolves a URL, then
 * QAireApiClient loads the ICQA state from it. Each matched feature updates its station and any
 * favorite holding it, and then the adapter list is replaced. onStart, scrolling and
 * updateHomeIcon set the activity's home status icon, and navigation requests go to the parent
 * HomeFragment.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.home

import syrotec.mobi.gencat.cat.syrotec.MainActivity
import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.databinding.FavsLayoutBinding
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.ICQAStateDTO
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.model.entities.StationICQAState
import syrotec.mobi.gencat.cat.syrotec.model.rest.MediAmbientApiClient
import syrotec.mobi.gencat.cat.syrotec.model.rest.QAireApiClient
import syrotec.mobi.gencat.cat.syrotec.utils.DialogUtils
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.ICQAUtils
import syrotec.mobi.gencat.cat.syrotec.utils.StationUtils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavsFragment: Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws, so initRecycler checks _binding first.
     */
    private var _binding: FavsLayoutBinding? = null
    private val binding get() = _binding!!

    /**
     * Seeded with entry 0 of the favorites list when the fragment is constructed, so that list
     * must not be empty at that point.
     */
    var currentItem: MutableLiveData<MunicipalityStation> =
        MutableLiveData(FavoriteUtils.getCurrentPositionAndUserFavorites()[0])

    internal lateinit var layout: SwipeRefreshLayout

    /**
     * Assigned only inside initRecycler, then read by onStart, the scroll listener, updateHomeIcon
     * and the refresh response.
     */
    internal lateinit var main: MainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FavsLayoutBinding.inflate(inflater, container, false)
        val view = binding.root

        // With no active network, the list is built only when the no-connection dialog invokes its
        // callback.
        if (hasConnection()) {
            initRecycler()
        } else {
            DialogUtils.showNoConnectionDialog(requireActivity()) {
                initRecycler()
            }
        }

        layout = view.findViewById(R.id.swipeRefreshLayout)
        layout.setOnRefreshListener {
            updateFavs()
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // The isInitialized check skips the icon while initRecycler has not run yet, for example
        // while the no-connection dialog is still waiting.
        if (::main.isInitialized) {
            main.setHomeStatusIcon(FavoriteUtils.getCurrentPositionAndUserFavorites()[0].station.icqaState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, a late initRecycler call does nothing, because it checks _binding.
        _binding = null
    }

    /**
     * Created by initRecycler. The refresh path dereferences it with !!, so a refresh needs the
     * list to have been built first.
     */
    var favAdapter: FavAdapter? = null

    private fun updateFavs() {
        getICQAState(true)

    }

    /**
     * update true refreshes the existing adapter in place, while false rebuilds the whole list
     * through initRecycler.
     */
    private fun getICQAState(update: Boolean) {

        val mediAmbientApiClient = MediAmbientApiClient()
        mediAmbientApiClient.getDynamicUrl("estatICQA_").enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>?, response: Response<String>?) {
                // toString on a null body or response yields the text "null", so a missing body
                // still produces a string that is passed on to the second call.
                val newUrl = response?.body().toString().replace("\n", "")


                val qAireApiClient = QAireApiClient()
                qAireApiClient.getICQAState(newUrl).enqueue(object : Callback<ICQAStateDTO> {
                    override fun onResponse(
                        call: Call<ICQAStateDTO>?,
                        response: Response<ICQAStateDTO>?
                    ) {
                        // An error status has no body and is handled as a failure.
                        val icqaState = response?.body() ?: return onFailure(call, null)
                        // main serves as the context for the storage that keeps the response's
                        // fecha.
                        ICQAUtils.setLastUpdate(icqaState.fecha, DataStorageManager(main))

                        // Every feature is compared with every station, so the cost is features
                        // times stations, and a feature that matches no station is ignored. On a
                        // match, one StationICQAState object goes both to the station and to the
                        // favorite holding it.
                        for (dto in icqaState.features) {
                            for (station in StationUtils.getAll()) {
                                if (dto.id == station.id) {
                                    val stationState = StationICQAState(
                                        dto.properties.dataActualitzacio,
                                        dto.properties.qualitat,
                                        dto.properties.zona,
                                        dto.properties.contaminants,
                                    )
                                    station.icqaState = stationState
                                    val position =
                                        FavoriteUtils.getUserFavoritePositionByStationId(dto.id)
                                    // -1 means the station is not among the user's favorites.
                                    if (position != -1) {
                                        val favMunicipality = FavoriteUtils.getUserFavoriteByPosition(position)!!
                                        favMunicipality.station.icqaState = stationState
                                        // The updated favorite is handed back by position so the
                                        // favorites list returned later carries the new state.
                                        FavoriteUtils.updateUserFavoriteByPosition(position, favMunicipality)
                                    }
                                }
                            }
                        }

                        if (!update) {
                            initRecycler()
                        } else {
                            // The adapter receives a fresh copy of the whole favorites list and
                            // redraws every card, and then the spinner stops.
                            favAdapter!!.list = FavoriteUtils.getCurrentPositionAndUserFavorites().toMutableList()
                            favAdapter!!.notifyDataSetChanged()
                            layout.isRefreshing = false
                        }
                    }

                    // Also reached directly when the second response has no body. t is null in
                    // that case, so the log line reads "null".
                    override fun onFailure(call: Call<ICQAStateDTO>?, t: Throwable?) {
                        Log.e("MuniE", t?.message.toString())
                        refreshFailed()
                    }

                })
            }

            // Both steps fail the same way through refreshFailed, whichever call breaks.
            override fun onFailure(call: Call<String>?, t: Throwable?) {
                Log.e("E", t?.message.toString())
                refreshFailed()
            }

        })
    }

    /**
     * A failed refresh stops the spinner and says so; the cards keep what they showed.
     */
    private fun refreshFailed() {
        layout.isRefreshing = false
        // activity is null once the fragment is detached, and then only the spinner is stopped.
        activity?.let { DialogUtils.showServerErrorDialog(it) {} }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun initRecycler() {
        // Skips all setup when the fragment is detached or its view is gone, which can happen when
        // the no-connection dialog calls back late.
        if (this.activity != null && isAdded && _binding != null) {
            main = requireActivity() as MainActivity
            val horizontalLayoutManager = LinearLayoutManager(
                main, LinearLayoutManager.HORIZONTAL, false
            )
            binding.rv.layoutManager = horizontalLayoutManager

            val dataStorageManager = DataStorageManager(main)
            val favs = FavoriteUtils.getCurrentPositionAndUserFavorites()

            // Pass in the context and list of favorites
            favAdapter = FavAdapter(favs.toMutableList(), this, requireContext(), dataStorageManager)
            // Attach the adapter to recyclerView to populate items
            binding.rv.adapter = favAdapter
            // Snap to one favorite at a time
            val pagerSnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(binding.rv)

            // On each scroll state change, the first fully visible card sets the home icon. During
            // a swipe no card may be fully visible, and the position is then -1, which the range
            // check skips.
            binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    val visibleItem = horizontalLayoutManager.findFirstCompletelyVisibleItemPosition()
                    if (visibleItem >= 0 && visibleItem < FavoriteUtils.getCurrentPositionAndUserFavorites().size) {
                        main.setHomeStatusIcon(FavoriteUtils.getCurrentPositionAndUserFavorites()[visibleItem].station.icqaState)
                    }
                }
            })
        }
    }

    /**
     * If deletedIndex was the last index of the old list, the icon falls back to entry 0.
     * Otherwise it uses the entry that now sits at deletedIndex. For example, with an old size of
     * 3, index 2 shows entry 0, while index 1 shows the new entry at 1.
     */
    fun updateHomeIcon(deletedIndex: Int, favSizeBeforeDelete: Int) {
        if (deletedIndex == (favSizeBeforeDelete - 1)) {
            main.setHomeStatusIcon(FavoriteUtils.getCurrentPositionAndUserFavorites()[0].station.icqaState)
        } else {
            main.setHomeStatusIcon(FavoriteUtils.getCurrentPositionAndUserFavorites()[deletedIndex].station.icqaState)
        }
    }

    /**
     * These three methods cast parentFragment to HomeFragment, so this fragment must be hosted by
     * one, as HomeFragment.goToFavsFragment does. The detail screen opens with showFavControl
     * false.
     */
    fun goToSearchMunicipality() {
        (parentFragment as HomeFragment).goToSearchMunicipality()
    }

    fun goToInformation() {
        (parentFragment as HomeFragment).goToInformation()
    }

    fun goToDetailStation(municipalityStation: MunicipalityStation) {
        (parentFragment as HomeFragment).goToDetailStation(municipalityStation, false)
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    fun hasConnection(): Boolean {
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }
}
