/*
 * Fetches the dynamic file path for a named resource from the open-data dispatcher with Volley and
 * hands the raw response text to a VolleyResponseManager. A request queue, kept in the companion
 * object and built from the application context, is shared across calls. Only the resource key
 * "municipis" produces a request; any other key goes straight back through onError without
 * touching the network. A private helper shows a dialog with a URL and logs it.
 */
package syrotec.mobi.gencat.cat.syrotec.model.rest

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import java.text.SimpleDateFormat
import java.util.Date

class MediAmbientVolley {
    companion object {
        /**
         * Null until the first request; holding the application context keeps the queue from
         * pinning an activity.
         */
        private var requestQueue: RequestQueue? = null

        fun getResourceWithUrlUpdatedAsync(
            context: Context,
            callback: VolleyResponseManager,
            resource: String
        ) {
            // One queue, made on the first call, serves every call.
            val queue = requestQueue ?: Volley.newRequestQueue(context.applicationContext).also { requestQueue = it }
            var request: StringRequest? = null

            if (resource == "municipis") {
                // MEDIAMBIENT_URL must end with "/", since the path is joined by plain
                // concatenation: with the default base this asks for
                // "ca/dualityDispatcher.jsp?filename=municipis" on that host, the same endpoint
                // MediAmbientAPI declares.
                val url = MEDIAMBIENT_URL + "ca/dualityDispatcher.jsp?filename=" + "municipis"

                request = StringRequest(
                    Request.Method.GET, url,
                    Response.Listener<String> { res ->
                        callback.onSuccess(res)
                    },
                    Response.ErrorListener { error -> callback.onError(error) })
            } else {
                Log.e("ERROR GET URL NOT MATCH","Key doesn't match")
                // No request is made for any other resource, and the caller hears so through onError.
                return callback.onError(VolleyError("Key doesn't match"))
            }

            // Without caching, every call reaches the server instead of replaying a stored
            // response.
            request.setShouldCache(false)
            // The response is delivered through the callback.
            queue.add(request)
        }

        private fun logAndShowUrlUpdated(context: Context, action: String, url: String) {
            val sdf = SimpleDateFormat("dd/M/yyyy hh:mm:ss")
            sdf.format(Date())
            val alertDialog =
                AlertDialog.Builder(context)
            alertDialog.setTitle("URL ${"ACTUALITZADA"} => $action")
            alertDialog.setMessage(url)
            // With cancel disabled, back or an outside tap cannot close the dialog, so only Ok
            // dismisses it.
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton(
                "Ok"
            ) { dialog: DialogInterface?, which: Int -> }
            alertDialog.create().show()
            Log.d("URL", url)
        }
    }
}
