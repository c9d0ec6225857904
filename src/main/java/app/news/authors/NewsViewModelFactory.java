/*
 * Supplies NewsViewModel instances for assisted injection; every create call draws a
 * ContentRepository and a NetworkChecker from its providers and constructs the view model with
 * them.
 */
package app.news.authors;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import app.data.repository.ContentRepository;
import app.utils.NetworkChecker;
import in.obmeria.obmeria.ui.main.fragment.NewsViewModel;

public final class NewsViewModelFactory implements ViewModelAssistedFactory<NewsViewModel> {
    public final Provider<ContentRepository> repositoryProvider;
    public final Provider<NetworkChecker> storeProvider;

    public NewsViewModelFactory(Provider<ContentRepository> repositoryProvider, Provider<NetworkChecker> storeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * The SavedStateHandle goes unused; because Provider.get is called on every create, each view
     * model gets whatever instances the providers' bindings hand out at that moment.
     */
    @Override
    public NewsViewModel create(SavedStateHandle key) {
        ContentRepository contentRepository = this.repositoryProvider.get();
        NetworkChecker networkChecker = this.storeProvider.get();
        return new NewsViewModel(contentRepository, networkChecker);
    }
}
