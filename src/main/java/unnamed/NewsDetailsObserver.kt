/*
 * Reacts to Resource updates for a NewsDetailsFragment, and the constructor's type chooses between
 * two request flows. With type 0, a received NewsCategoriesRes is merged into the tag map kept as
 * JSON in the component's preferences and then added to the chip group as a checkable chip. With
 * type 1, the status drives the shimmer placeholder, and the container is hidden unless the list
 * holds more than one category. The fragment and the payload arrive untyped and are cast inside
 * each branch, so a wrong fragment or payload class throws ClassCastException, and any type other
 * than 0 or 1 throws NullPointerException.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.chip.Chip
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import `in`.obmeria.obmeria.ui.main.fragment.NewsDetailsFragment
import app.data.resource.Resource
import app.di.ComponentHolder
import org.json.JSONObject

class NewsDetailsObserver(
    private val type: Int,
    private val fragment: Any
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // type selects which of the fragment's requests this observer serves
        when (type) {
            0 -> {
                val resource = t as Resource<*>
                if (resource.status.ordinal == 0) {
                    (fragment as NewsDetailsFragment).binding.secondText?.setVisibility(View.VISIBLE)
                    val res = resource.data as NewsCategoriesRes
                    // merge the new tag into the stored tags and save them again
                    val tagsHashMap = HashMap<String, String?>()
                    // The new tag goes in first and the stored entries are copied over it, so on a
                    // shared id the stored name wins: new id 5 "Sports" merged with stored
                    // {"5":"Old"} saves "Old".
                    tagsHashMap.put(res.id.toString(), res.name)
                    // When no tags are stored yet, only the new tag is written, and malformed
                    // stored JSON makes the JSONObject constructor throw JSONException.
                    val savedTags = ComponentHolder.getComponent().getTags()
                    if (savedTags != null) {
                        val json = JSONObject(savedTags)
                        for (key in json.keys()) {
                            // Each stored value is converted with toString, so non-string JSON
                            // values are kept as their text form.
                            tagsHashMap.put(key, json.get(key).toString())
                        }
                    }
                    val jsonObject = JSONObject(tagsHashMap).toString()
                    val preferences = ComponentHolder.getComponent()
                    val editor = preferences.preferences.edit()
                    editor.putString(preferences.tagsKey, jsonObject)
                    // apply writes the edit asynchronously, and the chip below is added without
                    // waiting for the write to finish.
                    editor.apply()
                    val chipGroup = (fragment as NewsDetailsFragment).binding.chipGroup
                    val chip = Chip(chipGroup.context, null)
                    chip.setText(res.name)
                    // The chip id is the tag id, and a null id throws here before the chip is
                    // added to the group.
                    chip.setId(res.id?.toInt()!!)
                    chip.setClickable(true)
                    chip.setCheckable(true)
                    (fragment as NewsDetailsFragment).binding.chipGroup.addView(chip)
                }
            }
            1 -> {
                val resource = t as Resource<*>
                when (resource.status.ordinal) {
                    0 -> {
                        (fragment as NewsDetailsFragment).binding.shimmerView.setVisibility(
                            View.GONE
                        )
                        (fragment as NewsDetailsFragment).binding.shimmerView.stopShimmer()
                        // The early return keeps the container visible only for two or more items,
                        // so a list of 0 or 1 categories hides it, and a null payload fails the
                        // cast.
                        if ((resource.data as List<NewsCategoriesRes>).size > 1) {
                            return
                        } else {
                            (fragment as NewsDetailsFragment).binding.container.setVisibility(View.GONE)
                        }
                    }
                    1 -> {
                        (fragment as NewsDetailsFragment).binding.shimmerView.setVisibility(
                            View.GONE
                        )
                        (fragment as NewsDetailsFragment).binding.shimmerView.stopShimmer()
                        (fragment as NewsDetailsFragment).binding.container.setVisibility(View.GONE)
                    }
                    2 -> {
                        (fragment as NewsDetailsFragment).binding.shimmerView.setVisibility(
                            View.VISIBLE
                        )
                        (fragment as NewsDetailsFragment).binding.shimmerView.startShimmer()
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
