/*
 * Shows the next-days air quality forecast as text, a creation date and a map overlay. Two
 * parallel chains each ask MediAmbientApiClient for a URL by key and then download from it with
 * QAireApiClient: one fetches the forecast JSON, handled by ForecastNextDaysJsonCallback, and the
 * other fetches KML, handled by ForecastNextDaysKmlCallback. The KML callback stores the text in
 * kml and calls setupMap, which waits for the map and then draws the layer. The callbacks read
 * _binding and check it for null, because onDestroyView clears it and a response can arrive
 * afterwards.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.forecast

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.databinding.ForecastNextDaysFragmentBinding
import syrotec.mobi.gencat.cat.syrotec.model.entities.ForecastDescription
import syrotec.mobi.gencat.cat.syrotec.model.rest.MediAmbientApiClient
import syrotec.mobi.gencat.cat.syrotec.model.rest.QAireApiClient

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

class ForecastNextDaysFragment : Fragment() {

    /**
     * Assigned in onCreateView and set to null in onDestroyView. The callbacks test it directly
     * before they touch any view.
     */
    internal var _binding: ForecastNextDaysFragmentBinding? = null
    /**
     * This turns true only inside the getMapAsync callback, so drawKml never reads the lateinit
     * mMap before it is assigned.
     */
    private var mapReady: Boolean = false
    private lateinit var mMap: GoogleMap
    /**
     * Empty until the KML callback stores a downloaded body. drawKml skips drawing while it is
     * empty.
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
        _binding = ForecastNextDaysFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The spinner stays visible until the JSON download ends or fails. The KML path never
        // hides it.
        setLoadingScreen(true)

        // A retry starts both downloads again only when a network is up; otherwise the error view
        // stays. The spinner is not shown again here.
        binding.connectionErrorBt.setOnClickListener {
            if (hasConnection()) {
                getNextDaysJson()
                getNextDaysKml()
                binding.connectionError.visibility = View.GONE
            }
        }

        // hasConnection uses requireActivity, which is valid here because onCreateView runs while
        // the fragment is attached.
        if (hasConnection()) {
            getNextDaysJson()
            getNextDaysKml()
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
     * This goes through binding, so callers that can run after onDestroyView check _binding first.
     * INVISIBLE keeps the spinner's layout space.
     */
    fun setLoadingScreen(loading : Boolean){
        binding.fragmentForecastLoadingPb.visibility = if (loading){View.VISIBLE} else {View.INVISIBLE}
    }

    private fun drawKml() {
        // Both parts are needed: mapReady guards the lateinit mMap and kml must hold content. Each
        // call parses kml again and adds a new layer, so a second KML response draws a second
        // overlay.
        if ((mapReady) && (kml != "")) {
            KmlLayer(
                    mMap,
                    ByteArrayInputStream(kml.toByteArray(StandardCharsets.UTF_8)),
                    context
            ).addLayerToMap()
        }
    }
    /**
     * Called by the KML callback after kml is set. The activity and isAdded check skips the map
     * lookup when the fragment is no longer attached.
     */
    fun setupMap()
    {
        if ((activity != null) && (isAdded)) {
            val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment

            // The lambda runs once the map is available, which can be after setupMap has returned.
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

                // Only scroll gestures are turned off; the camera keeps its fixed centre and zoom
                // of 6.7.
                mMap.uiSettings.setScrollGesturesEnabled(false)

                // mapReady is already true at this point, so drawKml can draw the layer.
                updateMap()
            }
        }
    }
    private fun updateMap()
    {
        drawKml()

    }

    /**
     * Parses a 12-character yyyyMMddHHmm stamp and rewrites it as day, month name, hour:minute.
     * Any parse error returns "", which leaves the date view blank.
     */
    fun formatServerDate(string : String) : String{

        try {
            return DateFormat.format(
                    "dd MMMM, HH:mm",
                    SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).parse(string)
            ).toString()
        } catch (e  :Throwable)
        {
            return ""
        }
    }

    private fun getNextDaysJson() {
        MediAmbientApiClient().getDynamicUrl("pronostic_DEMA")
                .enqueue(object : Callback<String> {
                    override fun onResponse(call: Call<String>?, response: Response<String>?) {
                        // An error status has no body and is handled as a failure. Newlines are
                        // removed because the URL may end with a line break.
                        val jsonUrl =
                                (response?.body() ?: return onFailure(call, null))
                                        .replace("\n", "")

                        // The callback keeps a reference to this fragment and updates its views
                        // when the JSON arrives.
                        QAireApiClient().getForecastJson(jsonUrl)
                                .enqueue(ForecastNextDaysJsonCallback(this@ForecastNextDaysFragment))
                    }

                    // t is null when this runs because of a missing body, so the log shows "null".
                    override fun onFailure(call: Call<String>?, t: Throwable?) {
                        Log.e("E", t?.message.toString())
                        showConnectionError()
                    }
                })
    }



    /**
     * This chain never shows the error view or hides the spinner; its failures are only logged.
     */
    private fun getNextDaysKml() {

        MediAmbientApiClient().getDynamicUrl("pronostic_DEMA.kml")
                .enqueue(object : Callback<String> {
                    override fun onResponse(call: Call<String>?, response: Response<String>?) {

                        val kmlUrl =
                                response?.body()
                                        .toString().replace("\n", "")

                        QAireApiClient().getForecastKml(kmlUrl)
                                .enqueue(ForecastNextDaysKmlCallback(this@ForecastNextDaysFragment))
                    }

                    override fun onFailure(call: Call<String>?, t: Throwable?) {
                        Log.e("E", t?.message.toString())
                    }
                })
    }

    /**
     * Returns the literal of the first entry whose lang equals targetLang. Otherwise it returns
     * the last literal with defaultLang, or "" if neither language appears. Example: with [es:"A",
     * en:"B"], the target "en" gives "B" and the target "ca" with default "es" gives "A".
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
        // activeNetworkInfo is null when there is no active network, and a network can exist
        // without being connected.
        return networkInfo != null && networkInfo.isConnected
    }
}
