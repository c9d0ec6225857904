/*
 * Helpers that turn raw server strings into display text: they blank out empty or "null" strings,
 * render a GMT timestamp as a relative age or a local date, and look up a category's name in a
 * JSON map stored in shared preferences. The functions share no state and can be called in any
 * order.
 */
package app.utils

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.obmeria.obmeria.BaseApp
import `in`.obmeria.obmeria.data.model.response.CategoriesName
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import org.ocpsoft.prettytime.PrettyTime

object FormatUtils {

    /**
     * Returns "" for null, for an empty string and for the literal text "null" in any letter case,
     * so "NULL" becomes "" and "abc" is returned unchanged.
     */
    @JvmStatic
    fun String?.orEmpty(): String {
        return if (TextUtils.isEmpty(this) || this.equals("null", ignoreCase = true)) "" else this!!
    }

    @JvmStatic
    fun formatPostTime(datetime: String?): String {
        if (datetime == null) return ""

        var spentTime = ""

        // The input is read as GMT, and simpleTimeFormat then prints that instant in the device's
        // default time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")

        val past = simpleDateFormat.parse(datetime)
        val simpleTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val formattedTime = simpleTimeFormat.format(past)

        val prettyTime = PrettyTime(Locale.getDefault())
        Log.e("time ", "time $prettyTime")

        spentTime = prettyTime.format(past)
        // Relative time only for recent posts, otherwise the formatted date
        spentTime = if (spentTime.contains("hour") || spentTime.contains("minute")) "- $spentTime" else "- $formattedTime"

        return spentTime
    }


    object CategoryNames {

        fun getCategoryName(catId: String): String {
            var catname = ""

            val catNamesString = BaseApp.prefManager?.getSharedPref()
            if (catNamesString == null || TextUtils.isEmpty(catNamesString)) return catname

            // The stored string must be a JSON object keyed by category id, and a catId missing
            // from it makes JSONObject.get throw.
            val jsonObject = JSONObject(catNamesString)
            val listType = object : TypeToken<CategoriesName?>() {}.type

            val categoriesName: CategoriesName = Gson().fromJson(jsonObject.get(catId).toString(), listType)
            catname = categoriesName.name.toString().capitalize(Locale.ROOT)

            return catname
        }

    }

}
