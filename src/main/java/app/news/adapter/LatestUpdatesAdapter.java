/*
 * Shows a list of latest updates in a RecyclerView and opens a detail screen when an entry is
 * tapped. updateNews replaces the list and redraws every row. Each bind sets the row's item and
 * makes this adapter its presenter, so the layout can reach navigateToDetail.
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

import app.databinding.NewsTitleBindingBase;
import app.news.authors.ActionDashboardToDetail;

public final class LatestUpdatesAdapter extends RecyclerView.Adapter<LatestUpdatesAdapter.LatestUpdatesViewHolder> {
    public final String logTag = "@NewsLatestUpdatesdAdapter";
    public List<NewsCategoriesRes> newsList;

    @Override
    public LatestUpdatesAdapter.LatestUpdatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsTitleBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.content_latest_updates, parent, false);
        return new LatestUpdatesViewHolder(binding);
    }

    /**
     * Navigates from the NavController holding the tapped view, and the action carries the full
     * item to the detail screen.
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
        // Reports zero rows until updateNews has stored a list.
        if(this.newsList != null) {
            List<NewsCategoriesRes> news = this.newsList;
            return news.size();
        } else {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(final LatestUpdatesAdapter.LatestUpdatesViewHolder holder, int position) {
        holder.binding.setPresenter(this);
        NewsTitleBindingBase binding = holder.binding;
        List<NewsCategoriesRes> news = this.newsList;
        // The position is below getItemCount, so it is a valid index into the stored list.
        NewsCategoriesRes item = news.get(position);
        binding.setNews(item);
    }

    /**
     * Holds the row's binding so that binds set variables on it directly.
     */
    public static final class LatestUpdatesViewHolder extends RecyclerView.ViewHolder {
        public final NewsTitleBindingBase binding;

        public LatestUpdatesViewHolder(NewsTitleBindingBase itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
