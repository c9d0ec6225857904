/*
 * Builds a LoginViewModel per create call, pulling one ContentRepository and one NetworkChecker
 * from the injected providers and passing both to its constructor.
 */
package app.news.authors;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import app.data.repository.ContentRepository;
import app.utils.NetworkChecker;
import in.obmeria.obmeria.ui.main.fragment.LoginViewModel;

public final class LoginViewModelFactory implements ViewModelAssistedFactory<LoginViewModel> {
    public final Provider<ContentRepository> repositoryProvider;
    public final Provider<NetworkChecker> storeProvider;

    public LoginViewModelFactory(Provider<ContentRepository> repositoryProvider, Provider<NetworkChecker> storeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * The SavedStateHandle argument is ignored; both dependencies are fetched through Provider.get
     * at each call, so instance sharing follows the providers' scope, not this factory.
     */
    @Override
    public LoginViewModel create(SavedStateHandle key) {
        ContentRepository contentRepository = this.repositoryProvider.get();
        NetworkChecker networkChecker = this.storeProvider.get();
        return new LoginViewModel(contentRepository, networkChecker);
    }
}
