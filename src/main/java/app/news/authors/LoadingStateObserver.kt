/*
 * Observes a Resource stream for category loading, toggling a dialog and reacting to each status.
 * LOADING shows the dialog, and SUCCESS and ERROR dismiss it. An empty successful list shows a
 * message and pops the screen, and an error shows a network-failure message.
 */
package app.news.authors

import android.app.Dialog
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import app.data.resource.Resource
import app.data.resource.ResourceStatus
import `in`.obmeria.obmeria.R
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import `in`.obmeria.obmeria.ui.main.fragment.ExpandableCategories

class LoadingStateObserver<T>(
    private val categories: ExpandableCategories,
    val loadingDialog: Dialog
) : Observer<T> {

    override fun onChanged(resource: T) {
        // The value must be a Resource, whatever T is; anything else throws ClassCastException
        // here.
        resource as Resource<*>
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                loadingDialog.dismiss()
                // Only emptiness is checked; a non-empty list gets no further handling in this
                // observer.
                val subCategories = resource.data as MutableList<NewsCategoriesRes>
                if (subCategories.isEmpty()) {
                    // The message attaches to the activity's content view rather than the
                    // fragment's root, because the fragment is popped right after.
                    Snackbar.make(
                        categories.requireActivity().findViewById(android.R.id.content),
                        R.string.txt_no_sub_categories,
                        Snackbar.LENGTH_LONG
                    )
                        .show()
                    // No sub-categories: leave this screen
                    NavHostFragment.findNavController(categories).popBackStack()
                }
            }
            ResourceStatus.ERROR -> {
                loadingDialog.dismiss()
                Snackbar.make(categories.binding.root, R.string.txt_network_failure, Snackbar.LENGTH_LONG)
                    .show()
            }
            ResourceStatus.LOADING -> {
                loadingDialog.show()
            }
        }
    }

}
