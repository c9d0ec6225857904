/*
 * Shows news items in a RecyclerView and opens a detail screen for a tapped item. updateNews swaps
 * in the new list and rebinds all rows. Each bind gives the row its item and sets this adapter as
 * its presenter, which lets the layout call navigateToDetail.
 */
package app.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;

import java.util.List;

import app.databinding.NewsCategoryItemBinding3;
import app.news.authors.ActionDashboardToDetail;

public final class LatestAdapter extends RecyclerView.Adapter<LatestAdapter.LatestViewHolder> {

    public final String logTag = "@NewsFeedPagerAdapter";
    public List<NewsCategoriesRes> newsList;

    @Override
    public LatestAdapter.LatestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsCategoryItemBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.content_latest, parent, false);
        return new LatestViewHolder(binding);
    }

    /**
     * Finds the NavController that owns the clicked view and navigates with an action built around
     * the whole item, not just its id.
     */
    public final void navigateToDetail(View view, NewsCategoriesRes newsDetails) {
        NavController controller = Navigation.findNavController(view);
        NavDirections action = new ActionDashboardToDetail(newsDetails);
        controller.navigate(action);
    }

    /**
     * Shows the section's list as HomeViewModel hands it over: the whole list each time, at the
     * first load and after a pull to refresh alike, so it replaces what is shown.
     */
    public final void updateNews(List<NewsCategoriesRes> news, boolean isRefresh) {
        this.newsList = news;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows.
        if(this.newsList != null) {
            List<NewsCategoriesRes> news = this.newsList;
            return news.size();
        } else {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(final LatestAdapter.LatestViewHolder holder, int position) {
        holder.binding.setPresenter(this);
        NewsCategoryItemBinding3 binding = holder.binding;
        List<NewsCategoriesRes> news = this.newsList;
        // RecyclerView only passes positions below getItemCount, so the position indexes the
        // current list directly.
        NewsCategoriesRes item = news.get(position);
        binding.setNewsCategory(item);
    }

    /**
     * Keeps the row's binding so that each bind can set variables without looking up views.
     */
    public static final class LatestViewHolder extends RecyclerView.ViewHolder {
        public final NewsCategoryItemBinding3 binding;

        public LatestViewHolder(NewsCategoryItemBinding3 itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
