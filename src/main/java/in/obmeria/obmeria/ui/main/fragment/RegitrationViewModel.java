/*
 * Holds the dependencies and the result LiveData for a registration screen. It starts the
 * registration request on a coroutine tied to the ViewModel's lifetime. registerApiCall receives
 * the ViewModel itself along with the email and password, so its public repository, network
 * checker and results fields are open to it.
 */
package in.obmeria.obmeria.ui.main.fragment;

import android.view.View;

import app.data.repository.ContentRepository;
import app.news.authors.RegisterApiCallKt;
import app.utils.NetworkChecker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import app.data.resource.Resource;

public final class RegitrationViewModel extends ViewModel {

    public final ContentRepository mainRepository;
    public final NetworkChecker networkHelper;
    public final MutableLiveData<Resource<Object>> results;
    public final String tag;

    public final void register(View view, String email, String password) {
        // launch returns at once, and the call runs later in viewModelScope. That scope is
        // cancelled when the ViewModel is cleared, and any unfinished request is cancelled with
        // it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> RegisterApiCallKt.registerApiCall(this, email, password, continuation));
    }

    public RegitrationViewModel(ContentRepository mainRepository, NetworkChecker networkHelper) {
        super();
        this.mainRepository = mainRepository;
        this.networkHelper = networkHelper;
        this.results = new MutableLiveData<>();
        this.tag = "@RegitrationViewModel";
    }
}
