/*
 * Shows one station's air-quality state on a detail screen and refreshes it when the user swipes
 * down. The station comes from the constructor or, after the system recreates the fragment, from
 * JSON in the arguments. onCreate reads the station's favourite flag. onCreateView inflates the
 * binding, paints the screen from the state the station already holds and wires the toolbar. A
 * swipe starts two chained Retrofit calls: the first returns a path, and the second returns the
 * state of many stations, from which the matching feature replaces this station's state before the
 * screen is repainted.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.detail_station

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.controllers.ContaminantDetailActivity
import syrotec.mobi.gencat.cat.syrotec.controllers.home.HomeFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.stations_map.StationsMapContainerFragment
import syrotec.mobi.gencat.cat.syrotec.databinding.DetailStationFragmentBinding
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.Contaminant
import syrotec.mobi.gencat.cat.syrotec.model.entities.ICQAStateDTO
import syrotec.mobi.gencat.cat.syrotec.model.entities.Municipality
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.model.entities.StationICQAState
import syrotec.mobi.gencat.cat.syrotec.model.rest.MediAmbientApiClient
import syrotec.mobi.gencat.cat.syrotec.model.rest.QAireApiClient
import syrotec.mobi.gencat.cat.syrotec.utils.ACDateUtils
import syrotec.mobi.gencat.cat.syrotec.utils.ChartUtils
import syrotec.mobi.gencat.cat.syrotec.utils.ContaminantUtils
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils
import syrotec.mobi.gencat.cat.syrotec.utils.QualityAirUtils
import syrotec.mobi.gencat.cat.syrotec.utils.ShareUtils

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class DetailStationFragment() : Fragment() {

    /**
     * The station and the flag travel in the arguments, which the system keeps when it recreates
     * the fragment through the no-argument constructor. Until then the object passed in is used
     * itself, so a refresh updates the caller's copy.
     */
    constructor(municipalityStation: MunicipalityStation, showFavControl: Boolean) : this() {
        passedStation = municipalityStation
        // These key names must match the ones read back by municipalityStation and showFavControl
        // below, or a recreated fragment finds no station.
        arguments = bundleOf("municipalityStation" to Gson().toJson(municipalityStation),
            "showFavControl" to showFavControl)
    }

    /**
     * Null when the system recreated the fragment; municipalityStation then decodes its own copy
     * from the arguments.
     */
    private var passedStation: MunicipalityStation? = null
    /**
     * Resolved once, on first access, then shared. The refresh writes the new state into this same
     * object, which configureScreenWithValues and the click listeners read back. When
     * passedStation is null, requireArguments throws if no arguments were set.
     */
    val municipalityStation: MunicipalityStation by lazy {
        passedStation ?: Gson().fromJson(requireArguments().getString("municipalityStation"), MunicipalityStation::class.java)
    }
    /**
     * Read from the arguments on every access rather than cached, so it stays correct after
     * recreation.
     */
    val showFavControl: Boolean get() = requireArguments().getBoolean("showFavControl")

    private var _binding: DetailStationFragmentBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Bottom navigation of the host activity, looked up and hidden each time the view is created.
     */
    private lateinit var navView: BottomNavigationView

    /**
     * Assigned in onCreateView; every outcome of the refresh callbacks turns its spinner off.
     */
    lateinit var swipeLayout: SwipeRefreshLayout
    /**
     * Cached favourite state, read from storage once in onCreate. After that only the toolbar
     * button changes it, and the button also writes the change to storage.
     */
    private var isFav= false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of municipalityStation resolves the lazy value, so the arguments or
        // passedStation must be set before onCreate.
        isFav= FavoriteUtils.isItemUserFavorite(municipalityStation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DetailStationFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Looked up by id in the inflated root rather than through a binding field.
        swipeLayout = root.findViewById(R.id.swipeRefreshLayout)
        // Paints from whatever state the station already carries. With no state the method returns
        // early, and the layout stays unfilled until a refresh succeeds.
        configureScreenWithValues()
        // Each pull starts a new pair of requests; the spinner stops when either request ends.
        swipeLayout.setOnRefreshListener {
            getICQAState()
        }
        // The host activity's layout must contain nav_view.
        navView = requireActivity().findViewById(R.id.nav_view)
        navView.visibility= View.GONE
        // Runs after the screen is painted, so the favourite button reflects isFav from onCreate.
        configureToolbar()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets late network callbacks, which check _binding, see that the views are gone.
        _binding = null
    }

    fun configureToolbar(){
        // Leaves quietly when the fragment is not attached to an activity.
        activity ?: return
        if (!isAdded || binding == null) return

        // Created on each call and captured by the click listener below, which passes it to
        // FavoriteUtils.
        val dataStorageManager= DataStorageManager(requireActivity())

        // The icon is painted up front only when showFavControl is true. The click listener is
        // attached either way, and a click repaints the icon whatever the flag.
        if(showFavControl){
            configureFavIcon()
        }
        binding.itemHomeFav.setOnClickListener{
            // Toggle example: with isFav false, a tap adds the station to the stored favourites,
            // sets isFav true and shows icon_favourite_copy_2. A second tap removes it and shows
            // icon_favourite again.
            if(isFav){
                FavoriteUtils.removeUserFavorite(municipalityStation,dataStorageManager)
                isFav= false
            }
            else{
                FavoriteUtils.addUserFavorite(municipalityStation,dataStorageManager)
                isFav= true
            }
            configureFavIcon()
        }
    }

    /**
     * Chooses the background from the cached flag only; storage is not read here.
     */
    fun configureFavIcon(){
        if(isFav){
            binding.itemHomeFav.setBackgroundResource(R.mipmap.icon_favourite_copy_2)

        }
        else{
            binding.itemHomeFav.setBackgroundResource(R.mipmap.icon_favourite)
        }
    }
    /**
     * Two-step refresh. The first call's body, with newlines removed, is the path for the second
     * call, which returns features for many stations.
     */
    private fun getICQAState(){
        // The fixed argument picks which dynamic URL the first request asks for; its body is used
        // only as text.
        val serviceApi1 = MediAmbientApiClient().getDynamicUrl("estatICQA_")

        serviceApi1.enqueue( object: Callback<String> {

            override fun onResponse(call: Call<String>, response: Response<String>) {

                // An error status has no body and is handled as a failure.
                var urlPath = (response.body() ?: return onFailure(call, HttpException(response))).replace("\n", "")

                // Built inside the first callback, so it is sent only after a path has arrived.
                val serviceApi2 = QAireApiClient().getICQAState(urlPath)
                serviceApi2.enqueue(object: Callback<ICQAStateDTO> {


                    // Failures are logged, the spinner stops and the screen is left as it was.
                    override fun onFailure(call: Call<ICQAStateDTO>, t: Throwable) {

                        // Second-step failures are logged under their own tag, apart from
                        // first-step failures.
                        Log.e("MuniE", "${t.message}")
                        swipeLayout.isRefreshing=false
                    }


                    override fun onResponse(
                        call: Call<ICQAStateDTO>,
                        response: Response<ICQAStateDTO>) {

                        // An error status has no body and is handled as a failure.
                        val icqaState: ICQAStateDTO =response.body() ?: return onFailure(call, HttpException(response))
                        
                        // Every feature is checked against the station id. If several match, the
                        // last one wins; if none match, the previous state stays and the screen is
                        // repainted with it. Example: for features A, B and C and a station with
                        // id B, only B's properties are copied.
                        icqaState.features.forEach { feature ->
                            if(feature.id==municipalityStation.station.id){
                                // Replaces the whole state object, so the date, quality, zone and
                                // contaminant list always come from the same feature.
                                municipalityStation.station.icqaState=
                                    StationICQAState(feature.properties.dataActualitzacio,
                                        feature.properties.qualitat,
                                        feature.properties.zona,
                                        feature.properties.contaminants)
                            }
                        }


                        // Once the user has left the screen its views are gone, and only the
                        // station's state is kept.
                        if (_binding == null) return
                        // Repainting rebuilds the chart helper, re-attaches every listener and
                        // selects the first button again.
                        configureScreenWithValues()
                        swipeLayout.isRefreshing=false
                    }


                })
            }


            // A failure of the first step ends the refresh; the second request is never sent.
            override fun onFailure(call: Call<String>, t: Throwable) {

                Log.e("E", "${t.message}")
                swipeLayout.isRefreshing=false
            }

        })
    }



    /**
     * Returns without touching any view while the station has no state. Each `!!` on icqaState
     * below relies on this early return.
     */
    fun configureScreenWithValues() {
        if(municipalityStation.station.icqaState==null){
            return
        }
        val qaireIV= binding.qAireInfo.fragmentMunicipalityIV
        val qaireTV= binding.qAireInfo.fragmentMunicipalityMessageTV
        val qaireLAV= binding.qAireInfo.fragmentMunicipalityLAV
        // All six lookups read the station's current list by fixed id. paintValue leaves a row
        // untouched for a null result.
        val o3= ContaminantUtils.getContaminantById("6", municipalityStation.station.icqaState!!.contaminantsList)
        val no2= ContaminantUtils.getContaminantById("65", municipalityStation.station.icqaState!!.contaminantsList)
        val pm10= ContaminantUtils.getContaminantById("30", municipalityStation.station.icqaState!!.contaminantsList)
        val so2= ContaminantUtils.getContaminantById("1", municipalityStation.station.icqaState!!.contaminantsList)
        val h2s= ContaminantUtils.getContaminantById("53", municipalityStation.station.icqaState!!.contaminantsList)
        val pm25= ContaminantUtils.getContaminantById("9", municipalityStation.station.icqaState!!.contaminantsList)
        // Paints the header: the layout background, the toolbar, the message, the icon and the
        // animation all follow the station's overall state.
        QualityAirUtils.paintBackgroundAndIcon(requireActivity(),binding.activityDetailMunicipalityL,
            binding.detailStationTB,qaireTV,qaireIV, qaireLAV,
            municipalityStation.station.icqaState!!)

        // The three large buttons take their values and markers from the station itself, not from
        // the lookups above.
        QualityAirUtils.setContaminantValuesToButtons(
            binding.threeContaminants.componentContaminantO3ValueTv,
            binding.threeContaminants.componentContaminantN02ValueTv,
            binding.threeContaminants.componentContaminantPM10ValueTv,
            binding.threeContaminants.componentContaminantMarkerO3,
            binding.threeContaminants.componentContaminantMarkerNO2,
            binding.threeContaminants.componentContaminantMarkerPM10,
            municipalityStation.station)


        // A new helper is built on each repaint and bound to the current contaminant list. The
        // button listeners below capture this instance, so after a refresh the graphs come from
        // the new list.
        val utils= ChartUtils(
            requireActivity(),binding.includeChart.axisLayout,binding.includeChart.barChart,
            binding.includeChart.contaminantDetailTv,binding.includeChart.contaminantDetailL,
            binding.includeChart.contaminantDetailTitleLastHours,binding.includeChart.componentChartLC,
            municipalityStation.station.icqaState!!.contaminantsList,
            binding.includeChart.GraphDataNoAvailableTV)


        // Each of the three buttons does the same three steps: it marks itself through selectItem,
        // draws the graph for its fixed id, and points the chart's detail area at the contaminant
        // with that id.
        binding.threeContaminants.homeButtonBigO3.setOnClickListener {
            selectItem(0)
            utils.setGraph("14")
            setContaminantView(municipalityStation,"14")
        }

        binding.threeContaminants.homeButtonBigNO2.setOnClickListener {
            selectItem(1)
            utils.setGraph("8")
            setContaminantView(municipalityStation,"8")

        }

        binding.threeContaminants.homeButtonBigPM10.setOnClickListener {
            selectItem(2)
            utils.setGraph("10")
            setContaminantView(municipalityStation,"10")
        }

        binding.qAireInfo.fragmentMunicipalityShareButton.setOnClickListener(){
            share()
        }

        // Runs the first button's listener at once, so every repaint, including after a refresh,
        // starts with that graph and selector shown.
        binding.threeContaminants.homeButtonBigO3.performClick()
        paintToolBar(municipalityStation)
        // Arguments bind by position. The first lookup fills the row whose views are named CO, the
        // second the row named H2S, and so on, in both this call and the next.
        paintContaminants(o3,no2,pm10,so2,h2s,pm25)
        contaminantsOnClickListeners(o3,no2,pm10,so2,h2s,pm25)
    }

    /**
     * Each of the six markers opens ContaminantDetailActivity with its contaminant under the
     * "contaminant" extra. The values are captured when the listeners are attached, so each
     * repaint re-attaches them with current values.
     */
    fun contaminantsOnClickListeners(
        contaminantCO: Contaminant?,
        contaminantH2S: Contaminant?,
        contaminantC6H6: Contaminant?,
        contaminantSO2: Contaminant?,
        contaminantCI2: Contaminant?,
        contaminantPM25: Contaminant?
    ){
        binding.sixContaminants.componentMarkerInfoContaminantC6H6.setOnClickListener{
            val intent = Intent(requireContext(), ContaminantDetailActivity::class.java)
            intent.putExtra("contaminant", contaminantC6H6)
            requireContext().startActivity(intent)
        }
        binding.sixContaminants.componentMarkerInfoContaminantSO2.setOnClickListener{
            val intent = Intent(requireContext(), ContaminantDetailActivity::class.java)
            intent.putExtra("contaminant", contaminantSO2)
            requireContext().startActivity(intent)
        }
        binding.sixContaminants.componentMarkerInfoContaminantH2S.setOnClickListener{
            val intent = Intent(requireContext(), ContaminantDetailActivity::class.java)
            intent.putExtra("contaminant", contaminantH2S)
            requireContext().startActivity(intent)
        }
        binding.sixContaminants.componentMarkerInfoContaminantCO.setOnClickListener{
            val intent = Intent(requireContext(), ContaminantDetailActivity::class.java)
            intent.putExtra("contaminant", contaminantCO)
            requireContext().startActivity(intent)
        }
        binding.sixContaminants.componentMarkerInfoContaminantCI2.setOnClickListener{
            val intent = Intent(requireContext(), ContaminantDetailActivity::class.java)
            intent.putExtra("contaminant", contaminantCI2)
            requireContext().startActivity(intent)
        }
        binding.sixContaminants.componentMarkerInfoContaminantPM25.setOnClickListener{
            val intent = Intent(requireContext(), ContaminantDetailActivity::class.java)
            intent.putExtra("contaminant", contaminantPM25)
            requireContext().startActivity(intent)
        }
    }

    /**
     * Replaces the single click listener on the chart's detail area, so only the last selected
     * button's id is in effect. The lookup runs at click time against fav's state then, which must
     * be non-null.
     */
    fun setContaminantView(fav: MunicipalityStation, id: String) {
        binding.includeChart.contaminantDetailL.setOnClickListener {

            val contaminant = ContaminantUtils.getContaminantById(
                    id,
                    fav.station.icqaState!!.contaminantsList)
            val intent = Intent(requireContext(), ContaminantDetailActivity::class.java)

                intent.putExtra("contaminant", contaminant)
                requireContext().startActivity(intent)
        }
    }

    /**
     * For each of the six rows, takes the name, value, unit and indicator views from the binding
     * and passes them with one contaminant to paintValue.
     */
    fun paintContaminants(
        contaminantCO: Contaminant?,
        contaminantH2S: Contaminant?,
        contaminantC6H6: Contaminant?,
        contaminantSO2: Contaminant?,
        contaminantCI2: Contaminant?,
        contaminantPM25: Contaminant?
    ){
        //PAINT CO
        val tvNameCO=binding.sixContaminants.componentContaminantTitleCO
        val tvValueCO=binding.sixContaminants.componentContaminantStValueTvCO
        val tvUmCO=binding.sixContaminants.componentContaminantUnitCO
        val imCO=binding.sixContaminants.componentContaminantImageCO
        paintValue(tvNameCO,tvValueCO,tvUmCO,imCO,contaminantCO)

        //PAINT H2S
        val tvNameH2S=binding.sixContaminants.componentContaminantTitleH2S
        val tvValueH2S=binding.sixContaminants.componentContaminantStValueTvH2S
        val tvUmH2S=binding.sixContaminants.componentContaminantUnitH2S
        val imH2S=binding.sixContaminants.componentContaminantImageH2S
        paintValue(tvNameH2S,tvValueH2S,tvUmH2S,imH2S,contaminantH2S)

        //PAINT C6H6
        val tvNameC6H6=binding.sixContaminants.componentContaminantTitleC6H6
        val tvValueC6H6=binding.sixContaminants.componentContaminantStValueTvC6H6
        val tvUmC6H6=binding.sixContaminants.componentContaminantUnitC6H6
        val imC6H6=binding.sixContaminants.componentContaminantImageC6H6
        paintValue(tvNameC6H6,tvValueC6H6,tvUmC6H6,imC6H6,contaminantC6H6)

        //PAINT SO2
        val tvNameSO2=binding.sixContaminants.componentContaminantTitleSO2
        val tvValueSO2=binding.sixContaminants.componentContaminantStValueTvSO2
        val tvUmSO2=binding.sixContaminants.componentContaminantUnitSO2
        val imSO2=binding.sixContaminants.componentContaminantImageSO2
        paintValue(tvNameSO2,tvValueSO2,tvUmSO2,imSO2,contaminantSO2)

        //PAINT CI2
        val tvNameCI2=binding.sixContaminants.componentContaminantTitleCI2
        val tvValueCI2=binding.sixContaminants.componentContaminantStValueTvCI2
        val tvUmCI2=binding.sixContaminants.componentContaminantUnitCI2
        val imCI2=binding.sixContaminants.componentContaminantImageCI2
        paintValue(tvNameCI2,tvValueCI2,tvUmCI2,imCI2,contaminantCI2)

        //PAINT PM25
        val tvNamePM25=binding.sixContaminants.componentContaminantTitlePM25
        val tvValuePM25=binding.sixContaminants.componentContaminantStValueTvPM25
        val tvUmPM25=binding.sixContaminants.componentContaminantUnitPM25
        val imPM25=binding.sixContaminants.componentContaminantImagePM25
        paintValue(tvNamePM25,tvValuePM25,tvUmPM25,imPM25,contaminantPM25)
    }

    /**
     * Needs a non-null state for the subtitle date. Back navigation depends on the parent
     * fragment; under any parent other than the two handled, the arrow does nothing.
     */
    fun paintToolBar(station: MunicipalityStation){
        binding.detailStationTB.title=station.station.nom
        binding.detailStationTB.subtitle= parseDate(station.station.icqaState!!.dateUpdate)
        binding.detailStationTB.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.detailStationTB.setNavigationOnClickListener {
            when(val parentFragment= this.parentFragment){
                is HomeFragment -> {
                    parentFragment.goToFavsFragment()
                }
                is StationsMapContainerFragment -> {
                    parentFragment.goToMapFragment()
                }
                else -> {}
            }
        }
    }

    /**
     * An empty string gives "". A null string passes the != "" test, makes `!!` throw
     * NullPointerException, and the catch turns it into "". Other exceptions from parseDateHome
     * are not caught.
     */
    private fun parseDate(dateString: String?): String {
        return try {
            if (dateString != ""){
                ACDateUtils().parseDateHome(dateString!!)
            }
            else{
                ""
            }
        } catch (e: NullPointerException) {
            ""
        }
    }

    /**
     * Returns the municipality's own name, or the localized current-location text when
     * MunicipalityUtils treats it as a wildcard.
     */
    fun getMunicipalityName(fav: Municipality): String {
        if(!MunicipalityUtils.isWildCard(fav)){
            return fav.nom
        }
        else{ return requireActivity().getString(R.string.current_location)
        }
    }

    /**
     * A null contaminant leaves all four views as they were. Otherwise it sets the HTML name, the
     * raw value and the unit, then branches on quality. Null, unavailable and no-measurement all
     * show "-", and the last two also set an indicator icon. Good, regular and bad set only the
     * icon, because isDetailContaminant is false, so the raw value stays. Any other quality keeps
     * the raw value and the previous icon.
     */
    fun paintValue(
        componentContaminantNameTv: TextView,
        componentContaminantStValueTv: TextView,
        componentContaminantStValueUnitTv: TextView,
        componentContaminantCM: ImageView,
        contaminant: Contaminant?,
    ) {
        if(contaminant!=null){
            componentContaminantNameTv.text= Html.fromHtml(contaminant.getValueWithSubIndexToHtml())
            componentContaminantStValueTv.text = contaminant.valor
            componentContaminantStValueUnitTv.text= contaminant.um
            val quality = contaminant.qualitat
            // A missing quality hides the value but leaves the indicator icon from an earlier
            // paint.
            if (quality == null){
                componentContaminantStValueTv.text = "-"
            } else if (quality == Contaminant.QUALITY_UNAVAILABLE) {
                componentContaminantStValueTv.text = "-"
                markNotAvailable(componentContaminantStValueTv, componentContaminantCM)
            } else if (quality == Contaminant.QUALITY_NO_MEASUREMENT) {
                componentContaminantStValueTv.text = "-"
                markNoMeasurement(componentContaminantStValueTv, componentContaminantCM)
            } else if (quality == Contaminant.QUALITY_GOOD) {
                markGoodAir(componentContaminantCM, componentContaminantStValueTv, contaminant,false)
            } else if (quality == Contaminant.QUALITY_REGULAR) {
                markMediumAir(componentContaminantCM, componentContaminantStValueTv, contaminant,false)
            } else if (quality == Contaminant.QUALITY_BAD) {
                markBadAir(componentContaminantCM, componentContaminantStValueTv, contaminant,false)
            }

        }
    }

    /**
     * With isDetailContaminant set, shows the range up to securityValue; for example,
     * securityValue 120 gives "0-120".
     */
    fun markGoodAir(
        componentContaminantCM : ImageView,
        componentContaminantStValueTv: TextView,
        contaminant: Contaminant,
        isDetailContaminant: Boolean
    ) {
        componentContaminantCM.setImageResource(R.mipmap.icon_indicador_bona);
        if(isDetailContaminant)
            componentContaminantStValueTv.text = "0-${contaminant.securityValue}"
    }

    /**
     * With isDetailContaminant set, shows the band between the two thresholds; for example, 120
     * and 180 give "120-180".
     */
    fun markMediumAir(
        componentContaminantCM: ImageView,
        componentContaminantStValueTv: TextView,
        contaminant: Contaminant,
        isDetailContaminant: Boolean
    ) {
        componentContaminantCM.setImageResource(R.mipmap.icon_indicador_regular);
        if(isDetailContaminant)
            componentContaminantStValueTv.text = "${contaminant.securityValue}-${contaminant.alertValue}"
    }

    /**
     * With isDetailContaminant set, shows only the lower bound; for example, alertValue 180 gives
     * "> 180".
     */
    fun markBadAir(
        componentContaminantCM : ImageView,
        componentContaminantStValueTv: TextView,
        contaminant: Contaminant,
        isDetailContaminant: Boolean
    ) {
        componentContaminantCM.setImageResource(R.mipmap.icon_indicador_pobre);
        if(isDetailContaminant)
            componentContaminantStValueTv.text = "> ${contaminant.alertValue}"
    }

    /**
     * Sets the dash itself, so callers other than paintValue get the same text.
     */
    fun markNotAvailable(componentContaminantStValueTv: TextView, componentContaminantCM : ImageView) {
        componentContaminantCM.setImageResource(R.mipmap.icon_indicador_no_disponible);
        componentContaminantStValueTv.text = "-"
    }

    /**
     * Same as markNotAvailable, with the no-measurement indicator.
     */
    fun markNoMeasurement(componentContaminantStValueTv: TextView, componentContaminantCM : ImageView) {
        componentContaminantCM.setImageResource(R.mipmap.icon_indicador_no_mesura);
        componentContaminantStValueTv.text = "-"

    }

    /**
     * Selector bars use GONE rather than INVISIBLE, so a hidden bar takes no space.
     */
    fun setO3Selector(isSelected: Boolean){
        binding.threeContaminants.componentContaminantSelectorVO3.visibility= if(isSelected){View.VISIBLE} else{View.GONE}
    }

    fun setNO2Selector(isSelected: Boolean){
        binding.threeContaminants.componentContaminantSelectorVNO2.visibility= if(isSelected){View.VISIBLE} else{View.GONE}
    }

    fun setPM10Selector(isSelected: Boolean){
        binding.threeContaminants.componentContaminantSelectorVPM10.visibility= if(isSelected){View.VISIBLE} else{View.GONE}
    }

    /**
     * Shows exactly one of the three selector bars. An index outside 0 to 2 changes nothing,
     * leaving the earlier selection visible.
     */
    fun selectItem(index: Int){
        when(index){
            0 -> {setO3Selector(true); setNO2Selector(false); setPM10Selector(false)}
            1 -> {setO3Selector(false); setNO2Selector(true); setPM10Selector(false)}
            2 -> {setO3Selector(false); setNO2Selector(false); setPM10Selector(true)}
            else -> {}
        }
    }

    /**
     * Captures the whole window from the root of this fragment's view, not just the fragment.
     * requireView throws if the view is not created.
     */
    fun share(){
        val rootView=requireView().rootView
        val context = requireContext()

        val shareIntent: Intent =
                Intent.createChooser(ShareUtils.shareScreenShot(context, rootView), "Title")
            startActivity(shareIntent)

    }


}
