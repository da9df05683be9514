/*
 * Shows today's air quality forecast as text, a creation date and a map overlay. It fetches two
 * URLs from MediAmbientApiClient by key and then downloads JSON and KML from them with
 * QAireApiClient. ForecastTodayJsonCallback fills the text and date and hides the spinner.
 * ForecastTodayKmlCallback stores kml and calls setupMap, which draws the layer once the map is
 * ready. _binding is cleared in onDestroyView, and the callbacks check it because a response can
 * arrive afterwards. Without a network, an error view with a retry button starts both downloads
 * again.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.forecast

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.databinding.ForecastTodayrFragmentBinding
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.ForecastDescription
import syrotec.mobi.gencat.cat.syrotec.model.rest.MediAmbientApiClient
import syrotec.mobi.gencat.cat.syrotec.model.rest.QAireApiClient
import syrotec.mobi.gencat.cat.syrotec.utils.LanguageUtils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.data.kml.KmlLayer

import java.io.ByteArrayInputStream
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForecastTodayFragment : Fragment() {

    /**
     * Assigned in onCreateView and cleared in onDestroyView. The JSON callback tests it before
     * writing to the views.
     */
    internal var _binding: ForecastTodayrFragmentBinding? = null
    /**
     * This turns true only in the getMapAsync callback, which guards reads of the lateinit mMap.
     */
    private var mapReady: Boolean = false
    private lateinit var mMap: GoogleMap
    /**
     * Empty until the KML callback stores a body. drawKml draws nothing while it is empty.
     */
    internal var kml: String = ""

    // This property is only valid between onCreateView and
    // onDestroyView.
    internal val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = ForecastTodayrFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        setLoadingScreen(true)

        // Retrying does nothing without a network. With one, it hides the error view but does not
        // show the spinner again.
        binding.connectionErrorBt.setOnClickListener {
            if (hasConnection()) {
                getTodayJson()
                getTodayKml()
                binding.connectionError.visibility = View.GONE
            }
        }

        if (hasConnection()) {
            getTodayJson()
            getTodayKml()
        } else {
            // No request is started, so nothing else would hide the spinner.
            setLoadingScreen(false)
            binding.connectionError.visibility = View.VISIBLE
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun drawKml() {
        // Each call with both conditions true parses kml and adds one more layer to the map.
        if ((mapReady) && (kml != "")) {

            KmlLayer(
                    mMap,
                    ByteArrayInputStream(kml.toByteArray(StandardCharsets.UTF_8)),
                    context
            ).addLayerToMap()
        }
    }

    fun setupMap() {
        // Called from the KML callback, which can run after the fragment is detached; the map
        // lookup is skipped then.
        if ((activity != null) && (isAdded)) {
            val mapFragment =
                    childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment

            // Runs once the map is available; only then are mMap and mapReady set.
            mapFragment.getMapAsync { googleMap ->
                this.mMap = googleMap
                this.mapReady = true

                // move camera to zoom on map
                mMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                LatLng(41.6694589, 1.5413999),
                                6.7f
                        )
                )

                // Only scrolling is disabled, which keeps the fixed centre and zoom of 6.7 in
                // view.
                mMap.uiSettings.setScrollGesturesEnabled(false)

                updateMap()
            }
        }
    }

    /**
     * A failed download hides the spinner and shows the error view with its retry button, as no
     * connection does; a view already gone is left alone.
     */
    fun showConnectionError() {
        if (_binding != null) {
            setLoadingScreen(false)
            binding.connectionError.visibility = View.VISIBLE
        }
    }

    /**
     * This goes through binding, so it must not run after onDestroyView unless _binding has been
     * checked. INVISIBLE keeps the layout space.
     */
    fun setLoadingScreen(loading: Boolean) {
        binding.fragmentForecastLoadingPb.visibility = if (loading) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    private fun updateMap() {
        drawKml()

    }

    /**
     * Parses a yyyyMMddHHmm stamp and returns day, month name, hour:minute. A parse error, or a
     * detached fragment making requireActivity throw, is caught and returns "".
     */
    fun formatServerDate(string: String): String {
        try {
            // Applies the stored language before formatting, because the month name follows the
            // default locale.
            LanguageUtils.applyLocaleFromStorage(DataStorageManager(requireActivity()))
            return DateFormat.format(
                    "dd MMMM, HH:mm",
                    SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).parse(string)
            ).toString()
        } catch (e: Exception) {
            return ""
        }
    }

    private fun getTodayJson() {
        // The first call returns the JSON URL as text, and the second call downloads the forecast
        // from that URL.
        MediAmbientApiClient().getDynamicUrl("pronostic_AVUI")
                .enqueue(object : Callback<String> {
                    override fun onResponse(call: Call<String>?, response: Response<String>?) {
                        // An error status has no body and is handled as a failure. The line
                        // breaks are removed from the URL.
                        val jsonUrl =
                                (response?.body() ?: return onFailure(call, null))
                                        .replace("\n", "")

                        QAireApiClient().getForecastJson(jsonUrl)
                                .enqueue(ForecastTodayJsonCallback(this@ForecastTodayFragment))
                    }

                    // t is null when a missing body led here, so the log shows "null". The error
                    // view is shown only if the view still exists.
                    override fun onFailure(call: Call<String>?, t: Throwable?) {
                        Log.e("E", t?.message.toString())
                        showConnectionError()
                    }
                })
    }


    /**
     * Failures in this KML chain are only logged; they neither show the error view nor hide the
     * spinner.
     */
    private fun getTodayKml() {

        MediAmbientApiClient().getDynamicUrl("pronostic_AVUI.kml")
                .enqueue(object : Callback<String> {
                    override fun onResponse(call: Call<String>?, response: Response<String>?) {

                        val kmlUrl =
                                response?.body()
                                        .toString().replace("\n", "")

                        QAireApiClient().getForecastKml(kmlUrl)
                                .enqueue(ForecastTodayKmlCallback(this@ForecastTodayFragment))
                    }

                    override fun onFailure(call: Call<String>?, t: Throwable?) {
                        Log.e("E", t?.message.toString())
                    }
                })
    }

    /**
     * Returns the first literal whose lang equals targetLang, otherwise the last defaultLang
     * literal, otherwise "". Example: with [es:"A", en:"B"], the target "en" gives "B" and the
     * target "fr" gives "A".
     */
    fun getTextTranslated(
            descripcions: List<ForecastDescription>,
            targetLang: String,
            defaultLang: String
    ): String {
        var default: String = ""
        descripcions.forEach {
            if (it.lang == targetLang) {
                return it.literal
            } else if (it.lang == defaultLang) {
                default = it.literal
            }
        }
        return default
    }

    fun hasConnection(): Boolean {
        val connectivityManager =
                requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when no network is active.
        return networkInfo != null && networkInfo.isConnected
    }
}
