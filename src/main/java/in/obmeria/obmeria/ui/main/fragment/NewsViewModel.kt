/*
 * Loads one parent's sub-categories by starting NewsCategoryCoroutine in viewModelScope with this
 * view model and the caller's callback. categoriesAdapter and categoryLiveData are public for that
 * coroutine and for the layout. getLoadingState returns the same LiveData.
 */
package `in`.obmeria.obmeria.ui.main.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ContentRepository
import app.data.resource.Resource
import app.news.adapter.CategoriesAdapter
import app.news.authors.NewsCategoryCoroutine
import app.ui.callback.MessageCallback
import app.utils.NetworkChecker
import kotlinx.coroutines.launch

/**
 * The sub-categories screen: one parent's categories, shown through categoriesAdapter, with the
 * request's state in categoryLiveData.
 */
class NewsViewModel(
    val mainRepository: ContentRepository,
    val networkHelper: NetworkChecker
) : ViewModel() {

    // The bindings of fragment_expandable_categories put it on the RecyclerView
    @JvmField
    val categoriesAdapter = CategoriesAdapter()
    val categoryLiveData = MutableLiveData<Resource<Any>>()

    // Up to perPage categories whose parent is parentId; a tap on a row reports to callback
    fun getNewsCategoryById(perPage: String, parentId: String, callback: MessageCallback) {
        viewModelScope.launch {
            // Each call starts a new coroutine, and calls made close together are neither merged
            // nor cancelled. Leaving the screen cancels them all with viewModelScope.
            NewsCategoryCoroutine(this@NewsViewModel, perPage, parentId, callback)
        }
    }

    /**
     * Returns the same object as categoryLiveData, not a copy.
     */
    fun getLoadingState(): MutableLiveData<Resource<Any>> = categoryLiveData
}
