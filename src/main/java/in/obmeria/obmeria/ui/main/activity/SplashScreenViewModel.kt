/*
 * Starts the category fetch once, when the view model is made, by running
 * CallNewsCategoryCoroutine in viewModelScope with the view model itself. That coroutine is handed
 * this object, so resourceLiveData and handleNewsCategories are public for it. The splash screen
 * watches resourceLiveData for the request's state.
 */
package `in`.obmeria.obmeria.ui.main.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ContentRepository
import app.data.resource.Resource
import app.di.injection.CallNewsCategoryCoroutine
import app.utils.NetworkChecker
import `in`.obmeria.obmeria.BaseApp
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Fetches every category once at start; their names are kept for the drawer and the section
 * titles, and the result tells the splash screen whether to go on.
 */
class SplashScreenViewModel(val repository: ContentRepository, val networkHelper: NetworkChecker) : ViewModel() {
    val resourceLiveData = MutableLiveData<Resource<Any>>()

    init {
        // Running in init means one fetch per view model. A recreated screen gets the same view
        // model and does not fetch again, and leaving the screen cancels the fetch with
        // viewModelScope.
        viewModelScope.launch { CallNewsCategoryCoroutine(this@SplashScreenViewModel, "100")() }
    }

    /** Stores the names as one JSON object, category id to {name, parent}, for FormatUtils.CategoryNames. */
    fun handleNewsCategories(categories: List<NewsCategoriesRes>?) {
        val names = JSONObject()
        // A null list stores an empty object "{}". A repeated id keeps the last entry, since put
        // replaces it. For example, id 7 with name "Sport" and parent 0 gives
        // {"7":{"name":"Sport","parent":0}}.
        categories?.forEach { names.put(it.id.toString(), JSONObject().put("name", it.name).put("parent", it.parent)) }
        val dataManager = BaseApp.prefManager
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new string when it returns.
        dataManager.preferences.edit().putString(dataManager.categoriesKey, names.toString()).apply()
    }
}
