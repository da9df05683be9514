/*
 * Callback for MediAmbientVolley: response text on success, the Volley error otherwise.
 */
package syrotec.mobi.gencat.cat.syrotec.model.rest

import com.android.volley.VolleyError

interface VolleyResponseManager {
    fun onSuccess(res: String)
    fun onError(error: VolleyError)
}
