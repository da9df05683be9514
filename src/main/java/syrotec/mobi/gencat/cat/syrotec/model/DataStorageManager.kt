/*
 * Wraps one private SharedPreferences file, opened through the given Activity, with typed get and
 * save calls. Keys come either as string resource ids, turned into text with getString before use,
 * or as raw strings, and both forms reach the same entries, so an id and its resolved text name
 * one value. Each save opens an editor, writes one value and commits it synchronously before
 * returning.
 */
package syrotec.mobi.gencat.cat.syrotec.model

import syrotec.mobi.gencat.cat.syrotec.R

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

class DataStorageManager(val activity: Activity) {
    private var sharedPref: SharedPreferences? = activity.getSharedPreferences(activity.getString(R.string.shared_preferences_key_general),
            Context.MODE_PRIVATE)


    fun getStringItem(key: Int): String? {
        // A missing key yields an empty string here, whereas the String-key overload below yields
        // null.
        return sharedPref!!.getString(activity.getString(key), "")
    }

    fun saveItem(key: Int, data: String) {
        with(sharedPref!!.edit()) {
            putString(activity.getString(key), data)
            commit()
        }
    }

    fun saveItem(key: Int, data: Int) {
        with(sharedPref!!.edit()) {
            putInt(activity.getString(key), data)
            commit()
        }
    }

    fun getBooleanItem(key: Int, default: Boolean): Boolean {
        return sharedPref!!.getBoolean(activity.getString(key), default)
    }

    fun saveItem(key: Int, data: Boolean) {
        with(sharedPref!!.edit()) {
            putBoolean(activity.getString(key), data)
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
