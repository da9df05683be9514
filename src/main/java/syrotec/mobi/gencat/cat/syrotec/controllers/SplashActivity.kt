/*
 * Runs the launch sequence: it downloads municipalities, stations, contaminants and the ICQA
 * state, stores them through DataStorageManager and the utility singletons, then opens the next
 * screen. Each dataset is fetched in two steps: MediAmbientApiClient is asked for a dynamic URL by
 * key, and QAireApiClient is then called at that URL. The requests are chained in callbacks.
 * Municipalities come first, then stations, after which contaminants and the ICQA state are
 * requested side by side, and only ICQA success calls startApp. With no connection, or when a step
 * of the main chain fails, the stored copies are loaded and the app starts once the dialog is
 * dismissed.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers

import syrotec.mobi.gencat.cat.syrotec.MainActivity
import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.ICQAStateDTO
import syrotec.mobi.gencat.cat.syrotec.model.entities.Municipality
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station
import syrotec.mobi.gencat.cat.syrotec.model.entities.StationICQAState
import syrotec.mobi.gencat.cat.syrotec.model.entities.ContaminantQueryResponse
import syrotec.mobi.gencat.cat.syrotec.model.rest.MediAmbientApiClient
import syrotec.mobi.gencat.cat.syrotec.model.rest.QAireApiClient
import syrotec.mobi.gencat.cat.syrotec.utils.ContaminantUtils
import syrotec.mobi.gencat.cat.syrotec.utils.DialogUtils
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.GeolocationUtils
import syrotec.mobi.gencat.cat.syrotec.utils.ICQAUtils
import syrotec.mobi.gencat.cat.syrotec.utils.LanguageUtils
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils
import syrotec.mobi.gencat.cat.syrotec.utils.PushNotificationsUtils
import syrotec.mobi.gencat.cat.syrotec.utils.StationUtils

import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.google.gson.Gson
import com.urbanairship.UAirship

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/*
* This activity class contains the logic for downloading and setting current data
* needed for the app to function. If the data is not updated, it sets the previous
* one and shows the user a 'No connection' warning.
* */
class SplashActivity : AppCompatActivity() {

    /**
     * Assigned at the start of onCreate, before any download or callback reads it; every storage
     * read and write in this activity goes through it.
     */
    lateinit var dataStorageManager : DataStorageManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)

        // Forces light mode whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        this.dataStorageManager = DataStorageManager(this)

        // The check only decides the path. With a connection, the stored data is loaded later only
        // if a step of the chain fails.
        if (hasConnection()) {
            getMunicipalitiesAndStations()
        } else {
            // No connection
            loadStoredData()

            // The stored lists are already set above, so dismissing the dialog can go straight to
            // startApp.
            DialogUtils.showNoConnectionDialog(this, { startApp() })
        }

        // Requested on every launch. setCurrentPositionToFavs adds no nearest-station favorite
        // while GeolocationUtils.lastObtainedGeoLocation is still null.
        GeolocationUtils.getLocation(this)

        setMainLanguage()
        // Enable or disable PUSH or NP:
        val pushManager = UAirship.shared().pushManager
        // The stored flag defaults to false, so notifications stay off until the general push
        // setting has been saved as true; this is reapplied on every launch.
        pushManager.isUserNotificationsEnabled = dataStorageManager.getBooleanItem(
            PushNotificationsUtils.general, false)
    }

    /**
     * Loads the last saved copies of the lists, used when they cannot be downloaded.
     */
    private fun loadStoredData() {
        // Order matters: fillStationsByZoneMap runs only after both municipality and station lists
        // are restored, as on the network path where it follows the station replacement.
        MunicipalityUtils.getFromStorageAndSetList(dataStorageManager)
        StationUtils.getFromStorageAndSetList(dataStorageManager)
        ContaminantUtils.getFromStorageAndSetList(dataStorageManager)
        MunicipalityUtils.fillStationsByZoneMap()
        ICQAUtils.setLastUpdateFromStorage(dataStorageManager)
    }

    /**
     * Sets the stored language code as both the JVM default Locale and the resources' locale, so
     * strings resolved afterwards use that language.
     */
    private fun setMainLanguage() {
        val idioma : String = LanguageUtils.getIdioma(dataStorageManager)

        val locale = Locale(idioma)
        Locale.setDefault(locale)

        val config: Configuration = resources.configuration
        config.setLocale(locale)

        resources.updateConfiguration(config, resources.displayMetrics)

    }

    /**
     * First step of the download chain. Success saves the municipalities and moves on to
     * getStations. Either failure logs the error and shows a server error dialog whose callback
     * restores the saved lists and starts the app.
     */
    private fun getMunicipalitiesAndStations() {
        // Get URL:
        val mediambientApiClientMuni = MediAmbientApiClient()
        val responseMediAmbientApiClient = mediambientApiClientMuni.getDynamicUrl("municipis")

        responseMediAmbientApiClient.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, responseMediAmbient: Response<String>) {
                // Dynamic URL returned by the service
                val baseAPIURL = responseMediAmbient.body().toString()

                // Newlines are removed so that a line break in the returned text does not end up
                // inside the request URL.
                val urlParsed = baseAPIURL.replace("\n", "")
                // Get municipalities:
                val apiClientQAMuni = QAireApiClient()
                val responseMuniStations = apiClientQAMuni.getMunicipis(urlParsed)

                responseMuniStations.enqueue(object : Callback<MutableList<Municipality>> {
                    override fun onResponse(call: Call<MutableList<Municipality>>, response: Response<MutableList<Municipality>>) {
                        // The downloaded list replaces the in-memory municipalities before it is
                        // saved, so storage and memory hold the same list.
                        // An error status has no body and is handled as a failure.
                        MunicipalityUtils.replaceList((response.body() ?: return onFailure(call, HttpException(response))).toMutableList())
                        // set to shared preferences
                        MunicipalityUtils.saveItemsToStorage(dataStorageManager)
                        // Stations are only requested after the municipalities are stored, so the
                        // later steps run with the new municipality list in memory.
                        getStations()
                    }

                    override fun onFailure(call: Call<MutableList<Municipality>>, t: Throwable) {
                        Log.e("ErrorMuni", t.message.toString())
                        // As without a connection, the app opens on the saved copies once the
                        // dialog is dismissed.
                        DialogUtils.showServerErrorDialog(this@SplashActivity, { loadStoredData(); startApp() })

                    }
                })
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                Log.e("ErrorURLMuni", t.message.toString())
                DialogUtils.showServerErrorDialog(this@SplashActivity, { loadStoredData(); startApp() })
            }
        })
    }

    /**
     * Second step of the chain: same dynamic-URL pattern with the "estacions" key. The downloaded
     * stations are not stored here; they are passed on to getICQAState to be filtered first.
     */
    fun getStations() {
        // Get URL:
        val mediAmbientApiClient = MediAmbientApiClient()
        val responseStationURL = mediAmbientApiClient.getDynamicUrl("estacions")

        responseStationURL.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, responseURL: Response<String>) {
                // Dynamic URL returned by the service
                val baseAPIURLStations = responseURL.body().toString()

                val urlParsedStations = baseAPIURLStations.replace("\n", "")
                // Get stations:
                val apiClientStations = QAireApiClient()
                val responseStations = apiClientStations.getStations(urlParsedStations)

                responseStations.enqueue(object : Callback<MutableList<Station>> {
                    override fun onResponse(call: Call<MutableList<Station>>, response: Response<MutableList<Station>>) {
                        // Contaminants are requested before the status check, so they are fetched
                        // even when the station response is an error. They run alongside the ICQA
                        // request, and the app start never waits for them.
                        getContaminants()
                        // On an error status the missing body routes to onFailure, which shows the
                        // dialog with the stored-data fallback.
                        getICQAState(response.body() ?: return onFailure(call, HttpException(response)))
                    }

                    override fun onFailure(call: Call<MutableList<Station>>, t: Throwable) {
                        Log.e("ErrorStation", t.message.toString())
                        DialogUtils.showServerErrorDialog(this@SplashActivity, { loadStoredData(); startApp() })
                    }

                })

            }

            override fun onFailure(call: Call<String>, t: Throwable) {

                Log.e("ErrorURLStations", t.message.toString())
                DialogUtils.showServerErrorDialog(this@SplashActivity, { loadStoredData(); startApp() })
            }
        })

    }

    /**
     * Fetches contaminants through the "contaminant" dynamic URL, keeps the response in
     * ContaminantUtils and saves it to storage. Unlike the other steps, its failures show a dialog
     * with an empty callback, so dismissing it neither loads stored data nor starts the app.
     */
    fun getContaminants() {
        // Get URL:
        val mediAmbientApiClient = MediAmbientApiClient()
        val responseContaminantURL = mediAmbientApiClient.getDynamicUrl("contaminant")

        responseContaminantURL.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, responseURL: Response<String>) {
                // Dynamic URL returned by the service
                val baseAPIURLContaminantState = responseURL.body().toString()

                val urlParsedContaminants = baseAPIURLContaminantState.replace("\n", "")
                // Get contaminants:
                val apiClientContaminants = QAireApiClient()
                val response = apiClientContaminants.getContaminants(urlParsedContaminants)

                response.enqueue(object : Callback<ContaminantQueryResponse> {
                    override fun onResponse(call: Call<ContaminantQueryResponse>, response: Response<ContaminantQueryResponse>) {
                        ContaminantUtils.saveResponse(response.body() ?: return onFailure(call, HttpException(response)))
                        ContaminantUtils.saveContaminantsToStorage(dataStorageManager)
                    }

                    override fun onFailure(call: Call<ContaminantQueryResponse>, t: Throwable) {
                        Log.e("ErrorStation", t.message.toString())
                        // The empty callback leaves startApp to the ICQA branch started next to
                        // this request.
                        DialogUtils.showServerErrorDialog(this@SplashActivity, {})
                    }

                })

            }

            override fun onFailure(call: Call<String>, t: Throwable) {

                Log.e("E", t.message.toString())
                DialogUtils.showServerErrorDialog(this@SplashActivity, {})
            }
        })
    }

    // Get the updated ICQA:
    fun getICQAState(stations: MutableList<Station>) {
        // Last step of the main chain: resolves the "estatICQA_" URL, downloads the ICQA state,
        // applies it to the given stations and starts the app.
        val mediAmbientApiClient = MediAmbientApiClient()
        val responseICQAURL = mediAmbientApiClient.getDynamicUrl("estatICQA_")

        responseICQAURL.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, responseURL: Response<String>) {
                // Dynamic URL returned by the service
                val baseAPIURLICQAState = responseURL.body().toString()

                val urlParsedICQA = baseAPIURLICQAState.replace("\n", "")
                // Get ICQA state:
                val apiClientICQA = QAireApiClient()
                val responseICQA = apiClientICQA.getICQAState(urlParsedICQA)
                responseICQA.enqueue(object : Callback<ICQAStateDTO> {
                    override fun onResponse(call: Call<ICQAStateDTO>, response: Response<ICQAStateDTO>) {
                        val icqaState = response.body() ?: return onFailure(call, HttpException(response))
                        // Filter stations with ICQA != null and filter them to avoid not active stations
                        filterStationsAndAssignICQA(stations, icqaState)
                        // Rebuilt after filterStationsAndAssignICQA has replaced the station list,
                        // so the map reflects only the kept stations.
                        MunicipalityUtils.fillStationsByZoneMap()
                        // save latest content:
                        ICQAUtils.setLastUpdate(icqaState.fecha, dataStorageManager)
                        // Only reached once municipalities, stations and ICQA data are all set.
                        startApp()
                    }

                    override fun onFailure(call: Call<ICQAStateDTO>, t: Throwable) {
                        Log.e("MuniE", t.message.toString())
                        DialogUtils.showServerErrorDialog(this@SplashActivity, { loadStoredData(); startApp() })
                    }

                })
            }
            override fun onFailure(call: Call<String>, t: Throwable) {
                Log.e("ErrorURLICQA", t.message.toString())
                DialogUtils.showServerErrorDialog(this@SplashActivity, { loadStoredData(); startApp() })
            }

        })
    }

    /**
     * Builds the station list from the ICQA features, not from the downloaded stations. A station
     * is kept only if a feature id matches it and it is active, and the result follows feature
     * order. Example: stations [A active, B inactive, C active] and features [C, B, D] give [C]. B
     * is inactive, D has no station and A has no feature. Matched stations are modified in place
     * with their ICQA state. A feature id that appears twice adds its station twice.
     */
    fun filterStationsAndAssignICQA(stations: MutableList<Station>, icqaState: ICQAStateDTO) {
        val finalStations: MutableList<Station> = mutableListOf()
        for (feature in icqaState.features) {
            val st: Station? = StationUtils.getStationIfIsInList(feature.id, stations)
            if (st != null && st.activa) {
                st.icqaState = StationICQAState(feature.properties.dataActualitzacio,
                    feature.properties.qualitat, feature.properties.zona, feature.properties.contaminants)
                finalStations.add(st)
            }
        }
        // The filtered list replaces the in-memory stations before being saved, so storage and
        // memory agree.
        StationUtils.replaceList(finalStations)
        StationUtils.saveStationsToStorage(dataStorageManager)
    }

    /**
     * Restores the user's favorites from the stored JSON array. A missing or empty string leaves
     * the favorites untouched. Each current station whose id has a favorite position (not -1)
     * replaces the station object in that favorite. Example: favorites for stations 7 and 9 with
     * only 9 in the list: favorite 9 gets the new object, favorite 7 keeps its parsed one.
     */
    private fun readAndSetFavorites() {
        val gson = Gson()

        val favoriteStations = dataStorageManager.getStringItem(R.string.shared_preferences_key_favorites)
        if (!(favoriteStations == null || favoriteStations == "")) {
            val userFavs: Array<MunicipalityStation> = gson.fromJson(favoriteStations,
                Array<MunicipalityStation>::class.java)

            val favoritesList = userFavs.toMutableList()
            FavoriteUtils.initializeUserFavorites(favoritesList)
            // Now populate the station object of each favorite:
            val stationsList = StationUtils.getAll()
            for (station in stationsList) {
                val stationPos = FavoriteUtils.getUserFavoritePositionByStationId(station.id)
                if (stationPos != -1) {
                    val muniStation = FavoriteUtils.getUserFavoriteByPosition(stationPos)
                    // The position came from a successful lookup just above, which is why the
                    // favorite is expected to exist.
                    muniStation!!.station = station
                    // Put the muniStation with its station object
                    FavoriteUtils.updateUserFavoriteByPosition(stationPos, muniStation)
                }
            }
        }
    }

    /**
     * Adds a nearest-station entry, paired with the wildcard municipality, only when the stored
     * around-me setting is on and a location has already been obtained. If no nearest station is
     * found, nothing is set.
     */
    private fun setCurrentPositionToFavs() {
        if (dataStorageManager.getBooleanItem(PushNotificationsUtils.aroundMe, false) &&
                GeolocationUtils.lastObtainedGeoLocation != null) {
            
            val st = GeolocationUtils.getNearestStationOfMyPosition(null)
            if (st != null) {
                val wildcard = MunicipalityStation(MunicipalityUtils.getMunicipiWildCard(),
                    st)
                FavoriteUtils.setCurrentPosition(wildcard)

            }

        }
    }

    /**
     * Ends the splash. Favorites are read after the station list has been set by the network or
     * the stored path, so they link to current stations. MainActivity opens when there are
     * favorites, otherwise DataManagingAdvice.
     */
    fun startApp() {
        readAndSetFavorites()
        setCurrentPositionToFavs()
        val favs = FavoriteUtils.getAllUserFavorites()
        if (!favs.isNullOrEmpty()) {
            val intent = Intent(this, MainActivity::class.java)
            // If a MainActivity is already in the task, the activities above it are cleared and
            // that instance receives the intent instead of a new one being created.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        } else {
            // Go to data managing advice dialog:
            startActivity(Intent(this, DataManagingAdvice::class.java))
        }
        // Removes the splash from the back stack on both branches.
        finish()
    }


    /**
     * Returns false when there is no active network, and also when the active network is not yet
     * connected.
     */
    fun hasConnection(): Boolean {
        val cManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val cInfo = cManager.activeNetworkInfo
        return cInfo != null && cInfo.isConnected
    }
}
