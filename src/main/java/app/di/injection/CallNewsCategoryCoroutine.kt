/*
 * Loads the news categories for one category string for the splash screen view model and reports
 * progress through its resourceLiveData as a LOADING Resource followed by SUCCESS or ERROR.
 * Invoking the instance posts LOADING, checks connectivity through the view model's networkHelper
 * and only then calls the API. A successful body is passed to handleNewsCategories before SUCCESS
 * is posted with the same body.
 */
package app.di.injection

import app.data.resource.Resource
import app.data.resource.ResourceStatus
import com.google.gson.Gson
import `in`.obmeria.obmeria.data.model.response.CommonRes
import `in`.obmeria.obmeria.ui.main.activity.SplashScreenViewModel
import org.json.JSONObject

internal class CallNewsCategoryCoroutine(
    private val viewModel: SplashScreenViewModel,
   private val newsCategory: String
) {

     /**
      * Every state is sent with postValue, which LiveData accepts from any thread, so the suspend
      * caller need not run on the main thread.
      */
     suspend operator fun invoke() {
        viewModel.resourceLiveData.postValue(Resource(ResourceStatus.LOADING, null, null))
         if (viewModel.networkHelper.isNetworkConnected()) {

             try {
                 val response = viewModel.repository.apiHelper.getAllCategories(newsCategory)
                 if (response.isSuccessful) {
                     "response is ${response.body()}".toString()
                     val data = response.body()
                     viewModel.handleNewsCategories(response.body())
                     viewModel.resourceLiveData.postValue(Resource(ResourceStatus.SUCCESS, data, null))
                 } else {
                     // A failed response is read as a JSON error body, parsed into CommonRes as
                     // the data and read for its "message" field as the error text. If that field
                     // is absent, getString throws and the catch below posts ERROR with the
                     // exception's message instead.
                     val jObjError = JSONObject(response.errorBody()?.string())
                     val commonRes =
                         Gson().fromJson(jObjError.toString(), CommonRes::class.java)
                     val message = jObjError.getString("message")
                     viewModel.resourceLiveData.postValue(Resource(ResourceStatus.ERROR, commonRes, message))
                 }
             } catch (e: Exception) {
                 "error is $e".toString()
                 // Any exception from the request or from parsing the error body ends here as
                 // ERROR with no data.
                 viewModel.resourceLiveData.postValue(Resource(ResourceStatus.ERROR, null, e.localizedMessage))
             }

         } else {
             viewModel.resourceLiveData.postValue(Resource(ResourceStatus.ERROR, null, "No Internet connection"))
         }

    }
}
