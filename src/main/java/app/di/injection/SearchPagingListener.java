package app.di.injection;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.obmeria.obmeria.ui.main.activity.SearchFragment;

import app.utils.EndlessScrollListener;

/**
 * Scroll listener that requests the next page of search results
 * for the text in the search field.
 *
 */
public final class SearchPagingListener extends EndlessScrollListener {

  /**
   * The fragment.
   */
  public final SearchFragment fragment;

/**
 * Instantiates a new search paging listener.
 *
 * @param fragment the fragment
 * @param layoutManager the layout manager
 */
public SearchPagingListener(SearchFragment fragment, LinearLayoutManager layoutManager){
    // Scroll tracking for the layout manager is done by EndlessScrollListener.
    super(layoutManager);
    this.fragment = fragment;
  }

  /**
   * On load more.
   *
   * @param page the page
   * @param totalItemsCount the total items count
   * @param view the view
   */
  @Override
  public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
    // Request the next page for the current search text
    fragment.loadingMore = true;
    // The text is read when the load fires, not when the search began. The page is sent one
    // higher: page 1 requests "2".
    fragment.getViewModel().callSearchApi(String.valueOf(fragment.binding.editView.getText()), String.valueOf(page + 1));
  }
}
