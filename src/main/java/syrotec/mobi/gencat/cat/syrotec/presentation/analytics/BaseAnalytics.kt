/*
 * Logs Firebase SELECT_CONTENT events whose item id is either a string resource resolved through
 * the injected context or a literal string, and whose content type is always a resolved string
 * resource.
 */
package syrotec.mobi.gencat.cat.syrotec.presentation.analytics

import syrotec.mobi.gencat.cat.syrotec.R
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

/**
 * Wrapper around Firebase Analytics.
 *
 * Send events and view events
 *
 * @See FirebaseAnalytics
 */
class BaseAnalytics @Inject constructor(var context: Context) {

    /**
     * Screen views are sent as SELECT_CONTENT with the screen content type, not as Firebase's own
     * screen view event.
     */
    fun sendView(resourceId: Int) {
        sendEvent(resourceId, R.string.analytics_content_type_screen)
    }

    fun sendView(string: String) {
        sendEvent(string, R.string.analytics_content_type_screen)
    }

    fun sendEvent(resourceId: Int, contentType: Int) {
        val bundle = Bundle()
        // getString throws Resources.NotFoundException if resourceId is not a string resource.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, context.getString(resourceId))
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, context.getString(contentType))
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    fun sendEvent(string: String, contentType: Int) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, string)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, context.getString(contentType))
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }
}
