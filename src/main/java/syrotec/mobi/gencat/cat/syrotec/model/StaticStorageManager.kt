/*
 * Offers the same typed get and save calls as DataStorageManager, but as a singleton built on the
 * application context, so it needs no Activity. It opens the preferences file named by the same
 * string resource, so values saved through either class can be read through the other. Each save
 * commits synchronously on the calling thread.
 */
package syrotec.mobi.gencat.cat.syrotec.model

import syrotec.mobi.gencat.cat.syrotec.BaseApplication
import syrotec.mobi.gencat.cat.syrotec.R

import android.content.Context
import android.content.SharedPreferences

object StaticStorageManager {
    /**
     * Read once, when the object is first touched; if appContext is still null then, the !! throws
     * and the object fails to initialize.
     */
    val context: Context = BaseApplication.appContext!!

    private var sharedPref: SharedPreferences? = context.getSharedPreferences(context.getString(R.string.shared_preferences_key_general),
            Context.MODE_PRIVATE)


    fun getStringItem(key: Int): String? {
        // Falls back to an empty string, unlike getStringItem with a String key, which falls back
        // to null.
        return sharedPref!!.getString(context.getString(key), "")
    }

    fun saveItem(key: Int, data: String) {
        with(sharedPref!!.edit()) {
            putString(context.getString(key), data)
            commit()
        }
    }

    fun saveItem(key: Int, data: Int) {
        with(sharedPref!!.edit()) {
            putInt(context.getString(key), data)
            commit()
        }
    }

    fun getBooleanItem(key: Int, default: Boolean): Boolean {
        return sharedPref!!.getBoolean(context.getString(key), default)
    }

    fun saveItem(key: Int, data: Boolean) {
        with(sharedPref!!.edit()) {
            putBoolean(context.getString(key), data)
            commit()
        }
    }

    fun saveItem(key: String, data: Boolean) {
        with(sharedPref!!.edit()) {
            putBoolean(key, data)
            commit()
        }
    }

    fun getBooleanItem(key: String, default: Boolean): Boolean {
        return sharedPref!!.getBoolean(key, default)
    }

    fun saveItem(key: String, data: String) {
        with(sharedPref!!.edit()) {
            putString(key, data)
            commit()
        }
    }

    fun getStringItem(key: String): String? {
        return sharedPref!!.getString(key, null)
    }
}
