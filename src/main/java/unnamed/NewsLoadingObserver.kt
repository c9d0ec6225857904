/*
 * Drives the loading indicators of a NewsCategoriesFragment from Resource updates, and type picks
 * one of two flows. Type 0 only ends the swipe-refresh spinner, and only when the status ordinal
 * is 1. Type 1 reads the fragment's loadingMore flag to choose between the shimmer container, when
 * it is false, and the progress bar, when it is true, and it also writes the fragment's maxPage.
 * Any other type throws NullPointerException.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import app.data.resource.Resource
import app.news.authors.NewsCategoriesFragment

class NewsLoadingObserver(
    private val type: Int,
    private val fragment: Any
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // type selects which of the fragment's requests this observer serves
        when (type) {
            0 -> {
                val resource = t as Resource<*>
                if (resource.status.ordinal == 1) {
                    (fragment as NewsCategoriesFragment).binding.swipeRefresh.setRefreshing(false)
                }
            }
            1 -> {
                val resource = t as Resource<*>
                when (resource.status.ordinal) {
                    0 -> {
                        // The flag is read again on every update, so it must still hold the value
                        // it had when the request started, or the wrong indicator is hidden.
                        if (!(fragment as NewsCategoriesFragment).loadingMore) {
                            (fragment as NewsCategoriesFragment).binding.shimmerViewDontMissContainer.stopShimmer()
                            (fragment as NewsCategoriesFragment).binding.shimmerViewDontMissContainer.setVisibility(View.GONE)
                        } else {
                            (fragment as NewsCategoriesFragment).binding.progressbar.setVisibility(View.GONE)
                        }
                        val response = resource.data as MutableList<NewsCategoriesRes>
                        if (response.size > 0) {
                            (fragment as NewsCategoriesFragment).maxPage = response[0].x_wp_total?.toInt()!!
                        }
                    }
                    1 -> {
                        if (!(fragment as NewsCategoriesFragment).loadingMore) {
                            (fragment as NewsCategoriesFragment).binding.shimmerViewDontMissContainer.stopShimmer()
                            (fragment as NewsCategoriesFragment).binding.shimmerViewDontMissContainer.setVisibility(View.GONE)
                        } else {
                            (fragment as NewsCategoriesFragment).binding.progressbar.setVisibility(View.GONE)
                        }
                    }
                    2 -> {
                        if (!(fragment as NewsCategoriesFragment).loadingMore) {
                            (fragment as NewsCategoriesFragment).binding.shimmerViewDontMissContainer.startShimmer()
                            (fragment as NewsCategoriesFragment).binding.shimmerViewDontMissContainer.setVisibility(View.VISIBLE)
                        } else {
                            (fragment as NewsCategoriesFragment).binding.progressbar.setVisibility(View.VISIBLE)
                        }
                        // Returning here skips the setRefreshing(false) below, so the swipe
                        // spinner keeps running while this status lasts.
                        return
                    }
                    else -> return
                }
                (fragment as NewsCategoriesFragment).binding.swipeRefresh.setRefreshing(false)
            }
            else -> throw NullPointerException()
        }
    }
}
