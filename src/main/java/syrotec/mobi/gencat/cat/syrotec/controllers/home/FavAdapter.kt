package syrotec.mobi.gencat.cat.syrotec.controllers.home

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.controllers.ContaminantDetailActivity
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.Municipality
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.utils.ACDateUtils
import syrotec.mobi.gencat.cat.syrotec.utils.ChartUtils
import syrotec.mobi.gencat.cat.syrotec.utils.ContaminantUtils
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils
import syrotec.mobi.gencat.cat.syrotec.utils.QualityAirUtils
import syrotec.mobi.gencat.cat.syrotec.utils.ShareUtils

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jjoe64.graphview.GraphView

import java.io.Serializable

import me.relex.circleindicator.CircleIndicator

/**
 * Adapter to manage favorites components with ViewHolder Pattern
 */
class FavAdapter(
    var list: MutableList<MunicipalityStation>, val favsFragment: FavsFragment,
    val context: Context, var storageManager: DataStorageManager
) : RecyclerView.Adapter<FavAdapter.FavHolder>() {

    /**
     * Inflate Municipality Info Fragment
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return FavHolder(
            layoutInflater.inflate(
                R.layout.municipality_info_fragment,
                parent,
                false
            ), favsFragment, this
        )
    }

    /**
     * Manage FavHolder class to render favorite
     */
    override fun onBindViewHolder(holder: FavHolder, position: Int) {
        // Position must be within the list; the list is shared with the holders, which remove from
        // it directly.
        val item = list[position]
        holder.render(item, position)
    }

    /**
     * Number of favorites in the list
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * ViewHolder class to manage view elements
     *
     * @param view
     * @param favsFragment
     * @param favAdapter
     */
    inner class FavHolder(
        val view: View, val favsFragment: FavsFragment,
        var favAdapter: FavAdapter
    ) :
        RecyclerView.ViewHolder(view) {

        lateinit var contaminantMarkerO3: ImageView
        lateinit var contaminantMarkerNO2: ImageView
        lateinit var contaminantMarkerPM10: ImageView
        lateinit var graph: GraphView
        lateinit var axisLayout: LinearLayout
        lateinit var contaminantDetailTv: TextView
        lateinit var contaminantDetailL: LinearLayout
        lateinit var contaminantDetailTitleLastHours: TextView
        lateinit var contaminantButtonO3: LinearLayout
        lateinit var contaminantButtonNO2: LinearLayout
        lateinit var contaminantButtonPM10: LinearLayout
        lateinit var barChart: BarChart
        lateinit var bottomNavView: BottomNavigationView
        lateinit var indicator: CircleIndicator
        lateinit var GraphDataNoAvailableTV: TextView

        /**
         * Render favorites components
         *
         * @param fav
         * @param position
         */
        fun render(fav: MunicipalityStation, position: Int) {
            // Views are looked up again on every bind because the holder is reused for different
            // favorites.
            contaminantMarkerO3 = view.findViewById(R.id.componentContaminantMarkerO3)
            contaminantMarkerNO2 = view.findViewById(R.id.componentContaminantMarkerNO2)
            contaminantMarkerPM10 = view.findViewById(R.id.componentContaminantMarkerPM10)
            graph = view.findViewById(R.id.componentChartLC)
            axisLayout = view.findViewById(R.id.axisLayout)
            contaminantDetailTv = view.findViewById(R.id.contaminantDetailTv)
            contaminantDetailL = view.findViewById(R.id.contaminantDetailL)
            contaminantDetailTitleLastHours = view.findViewById(R.id.contaminantDetailTitleLastHours)
            contaminantButtonO3 = view.findViewById(R.id.homeButtonBigO3)
            contaminantButtonNO2 = view.findViewById(R.id.homeButtonBigNO2)
            contaminantButtonPM10 = view.findViewById(R.id.homeButtonBigPM10)
            barChart = view.findViewById(R.id.barChart)
            indicator = view.findViewById(R.id.fragmentHomeCI)
            GraphDataNoAvailableTV = view.findViewById(R.id.GraphDataNoAvailableTV)

            //Get Bottom Nav View from FavsFragment
            bottomNavView = favsFragment.requireActivity().findViewById(R.id.nav_view)

            //Change visibility of bottom Nav view
            if (bottomNavView.visibility != View.VISIBLE) {
                // The bottom navigation may have been hidden by another screen, so every bind
                // makes sure it is shown again.
                bottomNavView.visibility = View.VISIBLE
            }

            //Update UI elements
            updateFav(fav, position)
            //Set indicator
            drawIndicators(indicator, position)
        }

        /**
         * Views here are reused by the RecyclerView; the no-data branch sets the name and station
         * and removes the click listeners, so the values shown in the other branch may remain from
         * an earlier item.
         */
        fun updateFav(fav: MunicipalityStation, position: Int) {

            //Check if is a valid station
            if (fav.station.icqaState != null) {
                // Navigate to Detail Station
                view.findViewById<RelativeLayout>(R.id.rlTopFavFramentLayout).setOnClickListener {
                    favsFragment.goToDetailStation(fav)
                }

                //Paint background color, message and Top Icon and animation
                QualityAirUtils.paintBackgroundAndIcon(
                    view.context,
                    view,
                    null,
                    view.findViewById(R.id.fragmentMunicipalityMessageTV),
                    view.findViewById(R.id.fragmentMunicipalityIV),
                    view.findViewById(R.id.fragmentMunicipalityLAV),
                    fav.station.icqaState!!
                )

                //Initialize contaminants view values
                val contaminantO3ValueTV: TextView =
                    view.findViewById(R.id.componentContaminantO3ValueTv)
                val contaminantNO2ValueTV: TextView =
                    view.findViewById(R.id.componentContaminantN02ValueTv)
                val contaminantPM10ValueTV: TextView =
                    view.findViewById(R.id.componentContaminantPM10ValueTv)

                //Set contaminants values in every button
                QualityAirUtils.setContaminantValuesToButtons(
                    contaminantO3ValueTV,
                    contaminantNO2ValueTV,
                    contaminantPM10ValueTV,
                    contaminantMarkerO3,
                    contaminantMarkerNO2,
                    contaminantMarkerPM10,
                    fav.station
                )

                //Set municipality name and Station
                view.findViewById<TextView>(R.id.fragmentMunicipalityNameTV).text =
                    getMunicipalityName(fav.municipality)
                view.findViewById<TextView>(R.id.fragmentMunicipalityStationTV).text =
                    context.getString(R.string.measurement_station) + ": " + fav.station.nom

                //Show update date
                view.findViewById<TextView>(R.id.fragmentMunicipalityDateTV).text =
                    parseDate(fav.station.icqaState?.dateUpdate)

                //Home Button listener
                view.findViewById<ImageView>(R.id.itemHomeSearch).setOnClickListener {
                    favsFragment.goToSearchMunicipality()
                }

                //Info Button Listener
                view.findViewById<ImageView>(R.id.itemInfoButton).setOnClickListener {
                    favsFragment.goToInformation()
                }

                //Handling information, graphs and GraphView
                getContaminantDataAndDrawGraphs(fav)

                //Share button Listenner
                view.findViewById<Button>(R.id.fragmentMunicipalityShareButton).setOnClickListener {
                    share()
                }

                //Favorites delete Listener
                val favoriteButton = view.findViewById<ImageView>(R.id.itemFavControl)
                // The current-location entry cannot be removed, so its delete control is hidden
                // instead of given a listener; a holder reused for another favourite shows it again.
                if (MunicipalityUtils.isWildCard(fav.municipality)) {
                    favoriteButton.visibility = View.GONE
                } else {
                    favoriteButton.visibility = View.VISIBLE
                    favoriteButton.setOnClickListener {
                        // The position is the one captured at bind time, so this relies on every
                        // holder being rebound after any removal.
                        removeFavoriteIfIsPossible(position)
                        // This refresh also rebinds every holder, so each one redraws its
                        // indicator with the new item count and reattaches listeners with its new
                        // position.
                        favAdapter.notifyDataSetChanged()
                    }
                }
            } else {
                //If there is no data to show
                // The listeners an earlier item left on a reused holder would act on that item.
                listOf<View>(view.findViewById(R.id.rlTopFavFramentLayout), view.findViewById(R.id.itemFavControl),
                    contaminantButtonO3, contaminantButtonNO2, contaminantButtonPM10, contaminantDetailL)
                    .forEach { it.setOnClickListener(null) }
                //Show municipality name and Station
                view.findViewById<TextView>(R.id.fragmentMunicipalityNameTV).text =
                    getMunicipalityName(fav.municipality)
                view.findViewById<TextView>(R.id.fragmentMunicipalityStationTV).text =
                    context.getString(R.string.measurement_station) + ": " + fav.station.nom
            }
        }

        /**
         * Manage contaminant information
         * Obtain data, set graphic views, etc.
         *
         * @param fav
         */
        fun getContaminantDataAndDrawGraphs(fav: MunicipalityStation) {
            // Callers must have checked icqaState for null first; updateFav only calls this in the
            // non-null branch.
            val chartUtils = ChartUtils(
                view.context,
                axisLayout,
                barChart,
                contaminantDetailTv,
                contaminantDetailL,
                contaminantDetailTitleLastHours,
                graph,
                fav.station.icqaState!!.contaminantsList,
                GraphDataNoAvailableTV
            )

            //Change to O3 view
            selectItem(0)
            contaminantButtonO3.setOnClickListener {
                selectItem(0)
                // The strings passed to setGraph and getContaminantById are contaminant ids; each
                // must match the marker chosen by selectItem in the same listener.
                chartUtils.setGraph("14")
                setContaminantView(fav, "14")
            }

            //Change to NO2 view
            contaminantButtonNO2.setOnClickListener {
                selectItem(1)
                chartUtils.setGraph("8")
                setContaminantView(fav, "8")
            }

            //Change to PM10 view
            contaminantButtonPM10.setOnClickListener {
                selectItem(2)
                chartUtils.setGraph("10")
                setContaminantView(fav, "10")
            }

            //call to O3 button
            contaminantButtonO3.performClick()
        }

        /**
         * Show specific Contaminant information on different screen
         *
         * @param fav
         * @param id
         */
        fun setContaminantView(fav: MunicipalityStation, id: String) {
            //Open the detail of the selected contaminant on click
            contaminantDetailL.setOnClickListener {
                //Obtain data and contaminant
                val data = fav.station.icqaState!!
                // The contaminant is looked up when tapped, not at bind time, so it reflects the
                // station state the holder holds at that moment.
                val contaminant = ContaminantUtils.getContaminantById(id, data.contaminantsList)

                //new intent and pass contaminant like Serializable object
                val contaminantIntent = Intent(view.context, ContaminantDetailActivity::class.java)
                // The activity reads this object back under the "contaminant" key; the key must
                // match on both sides.
                contaminantIntent.putExtra("contaminant", contaminant as Serializable)
                view.context.startActivity(contaminantIntent)
            }
        }

        /**
         * Return municipality name
         *
         * @param muni
         * @return String
         */
        fun getMunicipalityName(muni: Municipality): String {
            // The wildcard entry stands for the device location, so it shows the localized
            // current-location label instead of a stored name.
            return if (!MunicipalityUtils.isWildCard(muni)) {
                muni.nom
            } else {
                view.context.getString(R.string.current_location)
            }
        }

        /**
         * Remove favorite if it is possible at least one must be active
         *
         * @param position
         */
        fun removeFavoriteIfIsPossible(position: Int) {
            // At least one user favorite must remain; with one or zero left the removal is refused
            // and only a toast is shown.
            if (FavoriteUtils.getAllUserFavorites().size > 1) {
                // The size is captured before removal so updateHomeIcon can compare the position
                // against the list size as it was when the tap happened.
                val currentSize: Int = FavoriteUtils.getCurrentPositionAndUserFavorites().size

                //Remove if current position wildcard is enabled
                if (FavoriteUtils.getCurrentPosition() != null) {
                    // When the current-location entry is present it sits at adapter position 0, so
                    // the stored favorites index is one less than the adapter position; without
                    // the shift the wrong favorite would be deleted.
                    FavoriteUtils.removeUserFavoriteByPosition(position - 1, storageManager)
                } else {
                    FavoriteUtils.removeUserFavoriteByPosition(position, storageManager)
                }
                // The adapter list is trimmed only after the stored favorites, so both stay in
                // step; removing here first would shift the position used above.
                favAdapter.list.removeAt(position)
                favAdapter.notifyItemRemoved(position)

                //Update home icon
                favsFragment.updateHomeIcon(position, currentSize)
            } else {
                //Alert user
                Toast.makeText(
                    view.context, view.context.getText(R.string.alert_favorite_message),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        /**
         * Create indicators with CircleIndicator
         *
         * @param indicator
         */
        fun drawIndicators(indicator: CircleIndicator, position: Int) {
            // One dot is drawn per favorite with the dot at this holder's position highlighted,
            // e.g. 3 favorites at position 1 lights the middle dot.
            indicator.createIndicators(favAdapter.itemCount, position)
        }

        /**
         * Show or hide the selector for O3
         *
         * @param visible
         */
        fun setO3Selector(visible: Boolean) {
            view.findViewById<View>(R.id.componentContaminantSelectorVO3).visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        /**
         * Show or hide the selector for NO2
         *
         * @param visible
         */
        fun setNO2Selector(visible: Boolean) {
            view.findViewById<View>(R.id.componentContaminantSelectorVNO2).visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        /**
         * Show or hide the selector for PM10
         *
         * @param visible
         */
        fun setPM10Selector(visible: Boolean) {
            view.findViewById<View>(R.id.componentContaminantSelectorVPM10).visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        /**
         *  Show only the selector of the given item
         *
         * @param id
         */
        fun selectItem(id: Int) {
            // Ids 0, 1 and 2 are O3, NO2 and PM10; any other id leaves the selectors unchanged.
            when (id) {
                0 -> {
                    setO3Selector(true)
                    setNO2Selector(false)
                    setPM10Selector(false)
                }
                1 -> {
                    setO3Selector(false)
                    setNO2Selector(true)
                    setPM10Selector(false)
                }
                2 -> {
                    setO3Selector(false)
                    setNO2Selector(false)
                    setPM10Selector(true)
                }
            }
        }

        /**
         * Share a screenshot of the current screen
         */
        private fun share() {
            // The root view is captured so the screenshot covers the whole screen, not only this
            // item.
            val rootView = view.rootView
            view.context.startActivity(
                Intent.createChooser(
                    ShareUtils.shareScreenShot(view.context, rootView),
                    "Title"
                )
            )
        }

        /**
         * Format the update date for display, empty when it is missing
         *
         * @param dateString
         * @return String
         */
        private fun parseDate(dateString: String?): String {
            return try {
                // A null date passes this check and makes the !! throw, which the catch turns into
                // an empty string; so both null and "" show nothing.
                if (dateString != "") {
                    return ACDateUtils().parseDateHome(dateString!!)
                } else {
                    ""
                }
            } catch (e: NullPointerException) {
                ""
            }
        }

    }
}
