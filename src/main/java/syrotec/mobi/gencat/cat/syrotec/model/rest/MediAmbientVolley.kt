package syrotec.mobi.gencat.cat.syrotec.model.rest

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import java.text.SimpleDateFormat
import java.util.Date

class MediAmbientVolley {
    companion object {
        /**
         * Only the resource "municipis" builds a request; it calls the dispatcher URL directly
         * instead of going through Retrofit.
         */
        fun getResourceWithUrlUpdatedAsync(
            context: Context,
            callback: VolleyResponseManager,
            resource: String
        ) {
            val queue = Volley.newRequestQueue(context)
            var request: StringRequest? = null

            if (resource == "municipis") {
                val url = MEDIAMBIENT_URL + "ca/dualityDispatcher.jsp?filename=" + "municipis"

                request = StringRequest(
                    Request.Method.GET, url,
                    Response.Listener<String> { res ->
                        callback.onSuccess(res)
                    },
                    Response.ErrorListener { error -> callback.onError(error) })
            } else Log.e("ERROR GET URL NOT MATCH","Key doesn't match")

            // For any other resource, request stays null and this line throws a
            // NullPointerException after the error is logged.
            request!!.setShouldCache(false)
            // Each call creates its own request queue, and the response is delivered through the
            // callback.
            queue.add(request)
        }

        private fun logAndShowUrlUpdated(context: Context, action: String, url: String) {
            // The formatted date is discarded, so nothing from it reaches the dialog or the log.
            val sdf = SimpleDateFormat("dd/M/yyyy hh:mm:ss")
            sdf.format(Date())
            val alertDialog =
                AlertDialog.Builder(context)
            // Non-cancelable dialog; the Ok button has an empty handler and only dismisses it.
            alertDialog.setTitle("URL ${"ACTUALITZADA"} => $action")
            alertDialog.setMessage(url)
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton(
                "Ok"
            ) { dialog: DialogInterface?, which: Int -> }
            alertDialog.create().show()
            Log.d("URL", url)
        }
    }
}
