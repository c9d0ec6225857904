/*
 * Shows a list of NewsCategoriesRes items through the NewsBaseBinding layout and navigates to a
 * detail screen from openNewsDetail. Until updateNews is first called there is no list and the
 * adapter reports zero rows. Whether updateNews has ever received a fragment decides which of two
 * navigation paths openNewsDetail takes.
 */
package app.news.adapter

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsBaseBinding
import app.news.authors.ActionDashboardToDetail
import `in`.obmeria.obmeria.R
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import java.io.Serializable

class NewsFeaturedAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tag = "@NewsFeaturedAdapter"
    /**
     * The first updateNews call stores the given list object itself, so later calls clear and fill
     * that same list.
     */
    lateinit var mNews: MutableList<NewsCategoriesRes>
    /**
     * Set only when updateNews gets a non-null fragment, and never reset afterwards.
     */
    lateinit var mFragment: Fragment

    class NewsViewHolder(val binding: NewsBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: NewsBaseBinding = NewsBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return NewsViewHolder(binding)

    }

    override fun getItemCount(): Int {
        // The check keeps the count at 0 before updateNews, since reading an unset lateinit
        // property throws.
        return if (::mNews.isInitialized) mNews.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            // The cast holds because onCreateViewHolder creates only NewsViewHolder instances.
            val itemHolder = holder as NewsViewHolder
            // The adapter itself is bound as the layout's handler variable, next to the row's
            // item.
            itemHolder.binding.setHandler(this)
                itemHolder.binding.setNewsItem(mNews[position])

    }

    fun openNewsDetail(view: View, newsDetails: NewsCategoriesRes) {
        try {

        // Without a fragment, navigation happens only when the current destination is
        // navigation_dashboard; from any other destination the call does nothing.
        if (!::mFragment.isInitialized){
            when (view.findNavController().currentDestination?.id) {
                R.id.navigation_dashboard -> {
                    view.findNavController().navigate(ActionDashboardToDetail(newsDetails))
                }
            }
        }
        else {
            val controller = NavHostFragment.findNavController(mFragment)
            val bundle = Bundle()
            // The checks test the declared class, not the instance; Parcelable wins when both
            // apply, and the key "model" matches ActionDashboardToDetail.
            if (Parcelable::class.java.isAssignableFrom(NewsCategoriesRes::class.java)) {
                bundle.putParcelable("model", newsDetails as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(NewsCategoriesRes::class.java)) {
                    throw UnsupportedOperationException(NewsCategoriesRes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("model", newsDetails as Serializable)
            }
            controller.navigate(
                R.id.action_newsDetails_to_newsDetails,
                bundle
            )
        }
        }catch (ex: Exception){
            // Any failure, including the exception thrown above or a navigation error, is only
            // printed and the click is dropped.
            ex.printStackTrace()
        }
    }

    fun updateNews(news: MutableList<NewsCategoriesRes>, fragment: Fragment?, clear: Boolean) {
        Log.d(tag, "enter in to $news")
        if (fragment != null){
            this.mFragment = fragment
        }
        if (!::mNews.isInitialized) {
            mNews = news
        } else {
            // With clear true the contents are replaced; with false they are appended, so 10 items
            // plus 5 gives 15. The items are copied first, as news may be the list kept here.
            val items = news.toList()
            if (clear)
                mNews.clear()
            mNews.addAll(items)
        }
        // Every row is rebound, whether the list was replaced or appended.
        notifyDataSetChanged()
    }

}
