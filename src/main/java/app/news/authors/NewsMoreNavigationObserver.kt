/*
 * Ties a dialog to Resource status and, on success, navigates from the more screen to the detail
 * screen with the loaded item in the arguments under "model".
 */
package app.news.authors

import android.app.Dialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.data.resource.Resource
import app.data.resource.ResourceStatus
import `in`.obmeria.obmeria.R
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import `in`.obmeria.obmeria.ui.main.fragment.NewsMoreFragment
import androidx.lifecycle.Observer

class NewsMoreNavigationObserver<T>(private val fragment: NewsMoreFragment, private val dialog: Dialog) :
    Observer<T> {
    override fun onChanged(t: T) {
        when ((t as Resource<*>).status) {
            ResourceStatus.SUCCESS -> {
                // The dialog is dismissed on both SUCCESS and ERROR, so each show from LOADING is
                // closed whatever the outcome.
                dialog.dismiss()
                fragment.findNavController()
                    .navigate(
                        R.id.action_navigation_more_to_detail, bundleOf(
                            "model" to t.data as NewsCategoriesRes
                        )
                    )

            }
            ResourceStatus.ERROR -> {
                dialog.dismiss()

            }
            ResourceStatus.LOADING -> {

                dialog.show()
            }
        }
    }
}
