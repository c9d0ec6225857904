/*
 * Builds the search screen. onCreate makes a full-screen, non-cancelable progress dialog and
 * attaches two SearchResultObserver instances, one for searchLiveData and one for pageLiveData,
 * each given the fragment and the dialog. onCreateView inflates fragment_search, binds the view
 * model, and sets up the list with a LinearLayoutManager and a SearchPagingListener. The observers
 * use the fragment itself as lifecycle owner, so they stay registered across view re-creation
 * until the fragment is destroyed.
 */
package `in`.obmeria.obmeria.ui.main.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchFragmentBinding
import app.di.injection.SearchFragmentBase
import app.di.injection.SearchPagingListener
import `in`.obmeria.obmeria.R
import `in`.obmeria.obmeria.ui.main.fragment.SearchViewModel
import unnamed.SearchResultObserver

/**
 * The search screen: the search icon runs SearchViewModel.onSearch (page "1"), the list shows
 * SearchAdapter and SearchPagingListener asks for the following pages.
 */
class SearchFragment : SearchFragmentBase() {
    val logTag = "@SearchFragment"

    /** True once a further page was asked for; the progress dialog then stays out of the way. */
    @JvmField
    var loadingMore = false

    lateinit var binding: SearchFragmentBinding

    /**
     * Scoped to this fragment by viewModels(), so it outlives view re-creation but not the
     * fragment.
     */
    val viewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setContentView(activity.layoutInflater.inflate(R.layout.progress_dialog, null))
        dialog.setCancelable(false)
        viewModel.searchLiveData.observe(this, SearchResultObserver(0, this, dialog))
        viewModel.pageLiveData.observe(this, SearchResultObserver(1, this, dialog))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        binding.setViewModel(viewModel)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(SearchPagingListener(this, layoutManager))
        return binding.root
    }
}
