/*
 * Observes Resource values for NewsMoreFragment and shows or hides its loading indicator, reading
 * the fragment's useProgressBar flag and binding each time a value arrives and writing its
 * maxPage.
 */
package app.news.authors

import android.view.View
import androidx.lifecycle.Observer
import app.data.resource.Resource
import app.data.resource.ResourceStatus
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import `in`.obmeria.obmeria.ui.main.fragment.NewsMoreFragment

/**
 * Mirrors Resource status on either the shimmer or the progress bar, chosen by useProgressBar.
 * Only SUCCESS updates maxPage.
 */
class NewsMoreLoadingObserver<T>(private val fragment: NewsMoreFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // T is only nominal: any value that is not a Resource throws ClassCastException here.
        when ((t as Resource<*>).status) {
            ResourceStatus.SUCCESS -> {
                if (!fragment.useProgressBar) {
                    fragment.binding.shimmerLayout?.stopShimmer()
                    fragment.binding.shimmerLayout?.visibility = View.GONE
                } else {
                    fragment.binding.progressBar?.visibility = View.GONE
                }
                // Indicators are hidden before the list is read, so they stay hidden even if data
                // is null, which throws in the cast below, or the maxPage update fails; an empty
                // list leaves maxPage unchanged.
                val data = t.data
                // the total count is carried by every item, so the first one is enough
                if ((data as MutableList<NewsCategoriesRes>).size > 0)
                    // With x_wp_total of 42 on the first item, maxPage becomes 42; a null
                    // x_wp_total throws through the force unwrap.
                    fragment.maxPage = data[0].x_wp_total?.toInt()!!
            }
            ResourceStatus.ERROR -> {

                if (!fragment.useProgressBar) {
                    fragment.binding.shimmerLayout?.stopShimmer()
                    fragment.binding.shimmerLayout?.visibility = View.GONE
                } else {
                    fragment.binding.progressBar?.visibility = View.GONE
                }
            }
            ResourceStatus.LOADING -> {

                if (!fragment.useProgressBar) {
                    fragment.binding.shimmerLayout?.startShimmer()
                    fragment.binding.shimmerLayout?.visibility = View.VISIBLE
                } else {
                    fragment.binding.progressBar?.visibility = View.VISIBLE
                }
            }
        }
    }
}
