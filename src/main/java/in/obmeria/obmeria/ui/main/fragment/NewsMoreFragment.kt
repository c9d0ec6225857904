/*
 * Shows a paged grid of news for the category or tag named by the navigation arguments. onCreate
 * asks NewsCategoriesViewModel for page 1. It then attaches NewsMoreLoadingObserver to
 * sectionTwoLiveData, and NewsMoreNavigationObserver, with a progress dialog, to
 * searchNewsLiveData. onCreateView builds the breadcrumbs and the grid, whose
 * NewsMoreScrollListener asks for later pages. maxPage and isLoadingMore are the state that these
 * helpers share with the fragment.
 */
package `in`.obmeria.obmeria.ui.main.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.AbstractNewsCategoriesBinding
import app.news.authors.NewsMoreFragmentArgs
import app.news.authors.NewsMoreFragmentBase
import app.news.authors.NewsMoreLoadingObserver
import app.news.authors.NewsMoreNavigationObserver
import app.news.authors.NewsMoreScrollListener
import app.widget.TabCallback
import app.widget.item.TabItem
import app.widget.item.TabModel
import `in`.obmeria.obmeria.R

/**
 * The news of one category, or of one tag when args.tag is set, in a two-column grid paged 10 at
 * a time. The first page loads behind the shimmer, later pages behind the progress bar.
 */
class NewsMoreFragment : NewsMoreFragmentBase() {

    val viewModel: NewsCategoriesViewModel by viewModels()
    val args: NewsMoreFragmentArgs by navArgs()
    lateinit var binding: AbstractNewsCategoriesBinding

    // The page count, from the x-wp-totalpages header (NewsMoreLoadingObserver)
    @JvmField
    var maxPage = 0

    // Set by NewsMoreScrollListener once a later page is asked for
    @JvmField
    var isLoadingMore = false
    /**
     * Computed at each read, so it always follows isLoadingMore and picks the loader for page 1 or
     * a later page.
     */
    val useProgressBar get() = isLoadingMore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here rather than in onCreateView, so a rebuilt view does not fetch page 1 again
        viewModel.callCategoryBasedNewsAPI(args.categoryId, "10", "1", args.tag)
        // The fragment is the owner, so the observers last until the fragment is destroyed, across
        // rebuilt views.
        viewModel.sectionTwoLiveData.observe(this, NewsMoreLoadingObserver(this))
        // A translucent dialog with no title that back and outside taps can't dismiss. It is
        // handed to the navigation observer.
        val progressDialog = Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar)
        progressDialog.setContentView(R.layout.progress_dialog)
        progressDialog.setCancelable(false)
        viewModel.searchNewsLiveData.observe(this, NewsMoreNavigationObserver(this, progressDialog))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_more, container, false)
        binding.setViewModel(viewModel)
        // The view's lifecycle as owner makes the layout's LiveData bindings stop with the view,
        // not the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        // The crumbs are Home at position 0, args.title at 1, and for a tag the subtitle at 2.
        binding.breadcrumbsView.setItems(mutableListOf(TabItem.of("Home"), TabItem.of(args.title)))
        // a tag's list names the tag; the related news of a post, with no subtitle, end at the post
        if (args.tag && args.subTitle.isNotEmpty()) {
            binding.breadcrumbsView.addItem(TabItem.of(args.subTitle))
        }
        binding.breadcrumbsView.setCallback(object : TabCallback {
            override fun onTabSelected(tabModel: TabModel, position: Int) {
                // As ExpandableCategories' crumbs: Home goes back to the dashboard, the others one step
                if (position == 0) {
                    // Inclusive false keeps the dashboard and pops everything above it.
                    findNavController().popBackStack(R.id.navigation_dashboard, false)
                } else {
                    findNavController().popBackStack()
                }
            }

            override fun onTabReselected(tabModel: TabModel, position: Int) {
            }
        })
        // Two columns. The scroll listener gets this same manager instance.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(NewsMoreScrollListener(this, layoutManager))
        return binding.root
    }
}
