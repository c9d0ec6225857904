/*
 * Handles Resource updates for a SearchFragment, and a Dialog passed as loading covers the
 * progress states. Type 0 serves a list of NewsSearchRes: the dialog is shown or dismissed only
 * while the fragment's loadingMore flag is false, so requests made with the flag set run without
 * it. Type 1 serves a single NewsCategoriesRes and, on ordinal 0, packs it into a Bundle under the
 * key "model" and navigates along action_search_to_detail. Any other type throws
 * NullPointerException.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import `in`.obmeria.obmeria.R
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import `in`.obmeria.obmeria.data.model.response.NewsSearchRes
import `in`.obmeria.obmeria.ui.main.activity.SearchFragment
import java.io.Serializable
import app.data.resource.Resource

class SearchResultObserver(
    private val type: Int,
    private val fragment: Any,
    private val loading: Any
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // type selects which of the fragment's requests this observer serves
        when (type) {
            0 -> {
                val resource = t as Resource<*>
                when (resource.status.ordinal) {
                    0 -> {
                        // When loadingMore is true, no branch of type 0 touches the dialog, so it
                        // stays in whatever state it already has.
                        if (!(fragment as SearchFragment).loadingMore) {
                            (loading as Dialog).dismiss()
                        }
                        resource.data as List<NewsSearchRes>
                        val logTag = (fragment as SearchFragment).logTag
                        val message = "res " + resource.data
                    }
                    1 -> {
                        if (!(fragment as SearchFragment).loadingMore) {
                            (loading as Dialog).dismiss()
                        }
                    }
                    2 -> {
                        if (!(fragment as SearchFragment).loadingMore) {
                            (loading as Dialog).show()
                        }
                    }
                }
            }
            1 -> {
                val resource = t as Resource<*>
                when (resource.status.ordinal) {
                    0 -> {
                        (loading as Dialog).dismiss()
                        val navController = (fragment as SearchFragment).findNavController()
                        val res = resource.data as NewsCategoriesRes
                        val directions = Bundle()
                        // A reflection check picks putParcelable when NewsCategoriesRes implements
                        // Parcelable and falls back to putSerializable otherwise, so a class that
                        // implements both travels as a Parcelable.
                        if (Parcelable::class.java.isAssignableFrom(NewsCategoriesRes::class.java)) {
                            directions.putParcelable("model", res as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(NewsCategoriesRes::class.java)) {
                            directions.putSerializable("model", res as Serializable)
                        } else {
                            // Thrown after the dialog was dismissed, so navigation never starts
                            // and the user stays on the search screen.
                            throw UnsupportedOperationException(
                                NewsCategoriesRes::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        // The null NavOptions means the action's own navigation options apply, and
                        // the destination must read the argument under "model".
                        navController.navigate(R.id.action_search_to_detail, directions, null)
                    }
                    // In this branch the dialog is closed with no message shown and no navigation.
                    1 -> {
                        (loading as Dialog).dismiss()
                    }
                    2 -> {
                        (loading as Dialog).show()
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
