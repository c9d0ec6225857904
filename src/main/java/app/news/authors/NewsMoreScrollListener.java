/*
 * Requests the next page of news when the grid scrolls near its end, or shows a Snackbar once the
 * fragment's maxPage has been passed.
 */
package app.news.authors;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.utils.EndlessScrollListener;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.ui.main.fragment.NewsMoreFragment;

public final class NewsMoreScrollListener extends EndlessScrollListener {
    public final NewsMoreFragment fragment;

    public NewsMoreScrollListener(NewsMoreFragment fragment, GridLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    /**
     * page is treated as the last loaded page: with page 2 and maxPage 3 it fetches page "3" for
     * the args' categoryId and tag; with page 3 the next page, 4, exceeds maxPage and only the
     * Snackbar appears. isLoadingMore is set true in both cases.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        int maxPage = this.fragment.maxPage;
        int nextPageNumber = page + 1;
        this.fragment.isLoadingMore = true;
        if (nextPageNumber <= maxPage) {
            this.fragment.getViewModel().fetchNews(this.fragment.getArgs().categoryId, "10", String.valueOf(nextPageNumber), this.fragment.getArgs().tag, false);
            return;
        }
        Snackbar snackbar = Snackbar.make(this.fragment.requireActivity().findViewById(android.R.id.content), R.string.txt_no_more_news_found, Snackbar.LENGTH_LONG);
        snackbar.show();
    }
}
