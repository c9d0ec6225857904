/*
 * Shows a news category as a two-column grid fed by NewsCategoriesViewModel, with the category id
 * coming from the fragment arguments. onCreate requests the first page and adds observers;
 * onCreateView binds the layout and sets up paging, where each onLoadMore from the scroll listener
 * asks for the next page until maxPage. Swipe-to-refresh resets the view model's data, reloads
 * page one and rebuilds paging.
 */
package app.news.authors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsCategoriesBaseBinding
import app.utils.EndlessScrollListener
import com.google.android.material.snackbar.Snackbar
import `in`.obmeria.obmeria.R
import `in`.obmeria.obmeria.ui.main.fragment.NewsCategoriesViewModel
import unnamed.NewsLoadingObserver

class NewsCategoriesFragment : NewsCategoriesFragmentBase() {
    companion object {
        /**
         * Stores the category id under the key the rest of the fragment reads; without it no
         * request is ever made, since every read goes through a null-safe let.
         */
        @JvmStatic
        fun newInstance(categoryId: String): Fragment {
            val fragment = NewsCategoriesFragment()
            val args = Bundle()
            args.putString("EXTRAS_CATEGORY_ID", categoryId)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: NewsCategoriesViewModel by viewModels()
    val TAG = "@NewsCategoriesFragment"
    lateinit var binding: NewsCategoriesBaseBinding
    /**
     * Set true whenever the scroll listener asks for more, even past maxPage, and set false on
     * swipe-to-refresh.
     */
    var loadingMore: Boolean = false

    // uses the extended {@link EndlessScrollListener}
    private lateinit var scrollListener: EndlessScrollListener
    var maxPage: Int = 0

    lateinit var layoutManager: RecyclerView.LayoutManager


    private fun setupPagination() {
        layoutManager = GridLayoutManager(componentContext, 2)
        binding.recyclerView?.layoutManager = layoutManager
        scrollListener = object : EndlessScrollListener(layoutManager as GridLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                loadingMore = true
                when {
                    // The offset is the listener's page plus one: with maxPage 3, page 2 asks for
                    // offset "3", while page 3 shows the snackbar instead.
                    page + 1 <= maxPage -> {
                        val category = arguments?.getString("EXTRAS_CATEGORY_ID")
                        category?.let {
                            viewModel.callCategoryBasedNewsAPI(
                                categoryId = it,
                                total = "10",
                                offset = (page + 1).toString()
                            )
                        }
                    }
                    else -> {
                        Snackbar.make(
                            requireActivity().findViewById(android.R.id.content),
                            R.string.txt_no_more_news_found,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
        // Adds the scroll listener to RecyclerView
        binding.recyclerView?.addOnScrollListener(scrollListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, unlike onCreateView, so the first page is requested and
        // the observers are added once; observing with the fragment as owner keeps them across
        // view recreation.
        arguments?.getString("EXTRAS_CATEGORY_ID")?.let {
            viewModel.callCategoryBasedNewsAPI(
                categoryId = it,
                total = "10",
                offset = "1"
            )
        }
        viewModel.categoryNewsLiveData.observe(this, NewsLoadingObserver(0, this))
        viewModel.sectionTwoLiveData.observe(this, NewsLoadingObserver(1, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewsCategoriesBaseBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Lets LiveData used in the layout bindings update only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.swipeRefresh.setOnRefreshListener {
            loadingMore = false
            arguments?.getString("EXTRAS_CATEGORY_ID")?.let {
                viewModel.resetData()
                viewModel.callCategoryBasedNewsAPI(
                    categoryId = it,
                    total = "10",
                    offset = "1",
                    isSwipeRefresh = true
                )
            }
            // Paging is rebuilt with a fresh grid layout manager and scroll listener after the
            // reset.
            setupPagination()
        }
        setupPagination()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
