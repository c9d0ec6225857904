/*
 * Creates HomeViewModel instances for assisted injection: each create call takes a
 * ContentRepository and a NetworkChecker from its two providers and hands both to the view model's
 * constructor.
 */
package app.news.authors;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import app.data.repository.ContentRepository;
import app.utils.NetworkChecker;
import in.obmeria.obmeria.ui.main.fragment.HomeViewModel;

public final class HomeViewModelFactory implements ViewModelAssistedFactory<HomeViewModel> {
    public final Provider<ContentRepository> repositoryProvider;
    public final Provider<NetworkChecker> storeProvider;

    public HomeViewModelFactory(Provider<ContentRepository> repositoryProvider, Provider<NetworkChecker> storeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * The SavedStateHandle is not passed on; Provider.get runs on every call, so whether view
     * models share a repository depends on how the providers are scoped.
     */
    @Override
    public HomeViewModel create(SavedStateHandle key) {
        ContentRepository contentRepository = this.repositoryProvider.get();
        NetworkChecker networkChecker = this.storeProvider.get();
        return new HomeViewModel(contentRepository, networkChecker);
    }
}
