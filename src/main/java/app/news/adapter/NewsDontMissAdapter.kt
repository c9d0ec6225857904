/*
 * Shows a list of NewsCategoriesRes items through data binding and opens a detail screen for a
 * chosen item. The list is set by the first updateNews call, and until then the adapter reports
 * zero items. Each bound row receives the adapter itself as its viewModel variable together with
 * its news item. navigateToDetail packs the item into a Bundle under "model" and picks the
 * navigation action from the current destination.
 */
package app.news.adapter

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsItemBinding
import `in`.obmeria.obmeria.R
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import java.io.Serializable

/**
 * A simple [RecyclerView.Adapter] subclass.
 *
 */
class NewsDontMissAdapter : RecyclerView.Adapter<NewsDontMissAdapter.NewsDontMissViewHolder>() {
    private val TAG: String = "@NewsDontMissAdapter"
    /**
     * Holds the list given to updateNews by reference. Later changes the caller makes to that same
     * list show up here without any notify call.
     */
    lateinit var mNews: MutableList<NewsCategoriesRes>

    override fun getItemId(position: Int): Long {
        setHasStableIds(true)
        return RecyclerView.NO_ID
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsDontMissViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = NewsItemBinding.inflate(layoutInflater, parent, false)
        return NewsDontMissViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NewsDontMissViewHolder, position: Int) {
        // The row's layout gets the adapter through its viewModel variable, next to the item at
        // this position.
        holder.contentBinding.setViewModel(this)
        holder.contentBinding.setNews(mNews[position])
    }

    override fun getItemCount(): Int {
        // The isInitialized check keeps RecyclerView from reading mNews before the first
        // updateNews call, which would throw UninitializedPropertyAccessException.
        return if (::mNews.isInitialized) mNews.size else 0
    }


    fun navigateToDetail(view: View, newsDetails: NewsCategoriesRes) {
        try {
            val navController = Navigation.findNavController(view)
            val currentNavDestination = navController?.getCurrentDestination();
            // From the dashboard destination, the dashboard-to-detail action is used. From any
            // other destination, including when none is current, the more-to-detail action is
            // used, and navigate throws if the current destination does not own that action.
            if (currentNavDestination != null && currentNavDestination?.id == R.id.navigation_dashboard) {
                val bundle = Bundle()
                // The check is made on the class, so every item takes the same branch. Parcelable
                // is preferred and Serializable is the fallback. A class that is neither makes it
                // throw, and the catch at the end prints that error.
                if (Parcelable::class.java.isAssignableFrom(NewsCategoriesRes::class.java)) {
                    bundle.putParcelable("model", newsDetails as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(NewsCategoriesRes::class.java)) {
                        throw UnsupportedOperationException(
                            NewsCategoriesRes::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("model", newsDetails as Serializable)
                }
                Navigation.findNavController(view)
                    .navigate(
                        R.id.action_dashboard_to_detail,
                        bundle)
            } else {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NewsCategoriesRes::class.java)) {
                    bundle.putParcelable("model", newsDetails as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(NewsCategoriesRes::class.java)) {
                        throw UnsupportedOperationException(
                            NewsCategoriesRes::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("model", newsDetails as Serializable)
                }
                Navigation.findNavController(view)
                    .navigate(
                        R.id.action_navigation_more_to_detail,
                        bundle)
            }

        } catch (e: Exception) {
            // Any failure here, such as no NavController for the view or an unknown action, is
            // only printed, and the tap then leaves the screen unchanged.
            e.printStackTrace()
        }
    }

    /**
     * The first call takes the given list whatever isReset is. Example: with 10 items kept and 5
     * new ones, isReset false appends them and notifies 5 items inserted from position 15 - 5 =
     * 10, which covers positions 10 to 14.
     */
    fun updateNews(news: MutableList<NewsCategoriesRes>, isReset: Boolean) {
        "enter in to $news".toString()
        if (!::mNews.isInitialized) {
            mNews = news
            notifyDataSetChanged()
        } else {
            // With isReset false the items are appended. With isReset true the contents are
            // replaced by the new list; the list already kept, given again, is not cleared.
            if (!isReset) {
                mNews.addAll(news)
                notifyItemRangeInserted(
                    mNews.size - news.size,
                    news.size
                )
            } else {
                if (mNews !== news) mNews.clear()
                mNews = news
                notifyDataSetChanged()

            }
        }
    }

    /**
     * Keeps the item binding under two names that refer to the same object, and onBindViewHolder
     * uses contentBinding.
     */
    class NewsDontMissViewHolder(itemBinding: NewsItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val contentBinding: NewsItemBinding
        val binding: NewsItemBinding

        init {
            contentBinding = itemBinding
            binding = itemBinding
        }
    }

}
