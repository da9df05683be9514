/*
 * Receives the ICQA state response for the small widget and passes its features, together with the
 * context, views, component and manager captured at construction, to
 * WidgetProviderSmall.onSuccessMan. Rendering only happens on a response with a body; failures are
 * only logged.
 */
package syrotec.mobi.gencat.cat.syrotec.widget

import syrotec.mobi.gencat.cat.syrotec.model.entities.ICQAStateDTO

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.util.Log
import android.widget.RemoteViews

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WidgetProviderSmallOnResponseCallback(
        private val small: WidgetProviderSmall,
        private val context: Context,
        private val remoteViews: RemoteViews,
        private val thisWidget: ComponentName,
        private val appWidgetManager: AppWidgetManager
) : Callback<ICQAStateDTO> {
    override fun onResponse(call: Call<ICQAStateDTO>, response: Response<ICQAStateDTO>?) {
        // An error status has no body and is handled as a failure.
        val icqAStateDTO = response?.body() ?: return onFailure(call, null)
        // The features list must not be empty, because onSuccessMan falls back to its first
        // element.
        small.onSuccessMan(context, icqAStateDTO.features, remoteViews, thisWidget, appWidgetManager)
    }

    override fun onFailure(call: Call<ICQAStateDTO>?, responseThrowable: Throwable?) {
        // When the throwable is null, as it is for a missing body, the message logs as the text
        // "null".
        Log.e("MuniE", responseThrowable?.message.toString())
    }
}
