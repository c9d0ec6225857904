/*
 * Shows paged search results in a RecyclerView and reports a tapped result's id to a callback.
 * updateNews either starts a new list or grows the current one, then rebinds every row. Each bind
 * gives the row its item and sets this adapter as presenter, so the layout can reach onItemClick.
 * The callback used is always the one from the latest updateNews call.
 */
package app.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsSearchRes;

import java.util.List;

import app.databinding.AbstractNewsSearchItemBinding;
import app.ui.callback.MessageCallback;
import kotlin.text.StringsKt;

public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    public final String logTag = "@NewsSearchAdapter";
    public MessageCallback listener;
    public List<NewsSearchRes> newsList;

    @Override
    public SearchAdapter.SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractNewsSearchItemBinding binding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.content_search, parent, false);
        return new SearchViewHolder(binding);
    }

    public final void updateNews(List<NewsSearchRes> news, MessageCallback listener, String page) {
        this.listener = listener;
        // page "1" starts a fresh result list, later pages are appended
        List<NewsSearchRes> current;
        // Any page other than "1", including null, is appended, but only if a list already exists;
        // otherwise the new results become the list. For example, page "1" with 10 results
        // followed by page "2" with 10 gives 20 rows. Appending calls addAll on the list handed
        // over earlier, so that list must be mutable, and it is changed in place.
        if (!StringsKt.equals(page, "1", false) && (current = this.newsList) != null) {
            current.addAll(news);
        } else {
            this.newsList = news;
        }
        this.notifyDataSetChanged();
    }

    public final void onItemClick(View view, NewsSearchRes newsDetails) {
        MessageCallback listener = this.listener;
        // Only reports the id as text. If updateNews passed a null callback, this line throws.
        listener.onMessage(String.valueOf(newsDetails.getId()));
    }

    @Override
    public long getItemId(int position) {
        this.setHasStableIds(true);
        return -1L;
    }

    @Override
    public int getItemCount() {
           // Shows zero rows until the first updateNews call.
           if(this.newsList != null) {
               List<NewsSearchRes> news = this.newsList;
               return news.size();
           } else {
               return 0;
           }

    }

    @Override
    public final void onBindViewHolder(final SearchViewHolder holder, int position) {
        holder.binding.setPresenter(this);
        AbstractNewsSearchItemBinding binding = holder.binding;
        List<NewsSearchRes> news = this.newsList;
        // The position is below getItemCount, so it indexes the accumulated list directly.
        NewsSearchRes item = news.get(position);
        binding.setItem(item);
    }

    public static final class SearchViewHolder extends RecyclerView.ViewHolder {
        public final AbstractNewsSearchItemBinding rootBinding;
        public final AbstractNewsSearchItemBinding binding;

        public SearchViewHolder(AbstractNewsSearchItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.rootBinding = itemBinding;
            this.binding = itemBinding;
        }
    }
}
