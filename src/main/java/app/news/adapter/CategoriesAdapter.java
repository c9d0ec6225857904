/*
 * Lists news categories in a RecyclerView and, when a row is clicked, moves to another screen for
 * the chosen category. setNews stores the list and the callback, then redraws every row.
 * onBindViewHolder binds each row's item and sets this adapter as the row's handler variable, so
 * layout expressions can call its methods. Both navigate methods pass the category's name and id
 * in a Bundle. navigateToNewsList also reports the id to the stored callback before it navigates,
 * so setNews must have supplied that callback before such a click.
 */
package app.news.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;

import java.util.List;

import app.databinding.NewsCategoryItemBinding2;
import app.ui.callback.MessageCallback;
import kotlin.text.StringsKt;

public final class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoriesViewHolder> {

    public final String logTag = "@NewsCategoriesAdapter";
    public MessageCallback listener;
    public List<NewsCategoriesRes> newsList;

    @Override
    public CategoriesAdapter.CategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsCategoryItemBinding2 binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.content_categories, parent, false);
        return new CategoriesViewHolder(binding);
    }

    /**
     * Replaces the whole list rather than merging into it, and stores the callback that
     * navigateToNewsList reports to. Every row is rebound after the change.
     */
    public final void setNews(List<NewsCategoriesRes> news, MessageCallback listener) {
        this.listener = listener;
        this.newsList = news;
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        this.setHasStableIds(true);
        return -1L;
    }

    @Override
    public int getItemCount() {
        // With no list yet, either before setNews or after setNews with null, there are zero rows,
        // so the view can be attached before any data arrives.
        if(this.newsList != null) {
            List<NewsCategoriesRes> news = this.newsList;
            return news.size();
        } else {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(final CategoriesViewHolder holder, int position) {
        // The handler is this adapter, so layout expressions can call its methods. The row's item
        // is then read from the current list by position.
        holder.binding.setItemHandler(this);
        NewsCategoryItemBinding2 binding = holder.binding;
        List<NewsCategoriesRes> news = this.newsList;
        NewsCategoriesRes item = news.get(position);
        binding.setItem(item);
        news = this.newsList;
        item = news.get(position);
        // The parent is compared to "0" case-sensitively, and a null parent counts as not equal.
        // So a category with parent "12" or null loses its icon, and parent "0" shows it.
        String parent = item.getParent();
        // only top-level categories (parent "0") keep the icon
        if(!StringsKt.equals(parent, "0", false)) {
            ImageView imageView = holder.binding.imageView;
            if(imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        } else if(holder.binding.imageView != null) {
            // A recycled row may have hidden it for a child category.
            holder.binding.imageView.setVisibility(View.VISIBLE);
        }
    }

    public final void navigateToAllCategories(View view, NewsCategoriesRes newsDetails) {
        NavController controller = Navigation.findNavController(view);
        String title = "All categories";
        // String.valueOf turns a null name or id into the text "null" rather than failing.
        String subTitle = String.valueOf(newsDetails.getName());
        String categoryId = String.valueOf(newsDetails.getId());
        // This route sends tag true, the fixed title, and the name as subtitle. navigateToNewsList
        // sends tag false, the name as title, and an empty subtitle.
        boolean tag = true;

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("subTitle", subTitle);
        bundle.putString("categoryId", categoryId);
        bundle.putBoolean("tag", tag);

        controller.navigate(R.id.action_expand_to_expand, bundle, null);
    }

    public final void navigateToNewsList(View view, NewsCategoriesRes newsDetails) {
        // The callback receives the category id before navigation starts. A null callback throws
        // here, before any navigation happens.
        MessageCallback listener = this.listener;
        listener.onMessage(String.valueOf(newsDetails.getId()));
        NavController controller = Navigation.findNavController(view);
        String title = String.valueOf(newsDetails.getName());
        String subTitle = "";
        String categoryId = String.valueOf(newsDetails.getId());
        boolean tag = false;
        String currentNewsId = "";
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("subTitle", subTitle);
        bundle.putString("categoryId", categoryId);
        bundle.putBoolean("tag", tag);
        bundle.putString("currentNewsId", currentNewsId);
        controller.navigate(R.id.action_expand_to_more, bundle, null);
    }

    /**
     * Both fields refer to the one binding passed in.
     */
    public static final class CategoriesViewHolder extends RecyclerView.ViewHolder {
        public final NewsCategoryItemBinding2 rootBinding;
        public final NewsCategoryItemBinding2 binding;

        public CategoriesViewHolder(NewsCategoryItemBinding2 itemBinding) {
            super(itemBinding.getRoot());
            this.rootBinding = itemBinding;
            this.binding = itemBinding;
        }
    }
}
