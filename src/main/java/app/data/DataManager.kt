/*
 * Wraps one private SharedPreferences file and reads three string entries from it by fixed keys.
 * Every getter returns null when its key was never written. The JSON stored under tags and
 * categories comes back as unparsed text, so callers do the parsing.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored state, in one SharedPreferences file: the logged-in user's email, the tag
 * names seen so far (a JSON object, tag id to name) and the category names the splash screen
 * fetched (a JSON object, category id to {name, parent}).
 */
class DataManager(context: Context) {
    /**
     * Opened in the constructor, so each DataManager needs a Context.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("obmeria", Context.MODE_PRIVATE)
    val emailKey = "email"
    val tagsKey = "tags"
    val categoriesKey = "categories"

    /** The email stored at login, or null when nobody is logged in. */
    fun getUserName(): String? = preferences.getString(emailKey, null)

    fun getTags(): String? = preferences.getString(tagsKey, null)

    /** The category names, read by FormatUtils.CategoryNames through BaseApp.prefManager. */
    fun getSharedPref(): String? = preferences.getString(categoriesKey, null)

    /** The tag names, read through BaseApp.hashTagStore: the same store as getTags. */
    fun json(): String? = getTags()
}
