/*
 * Lets Hilt's assisted view-model creation build NewsAdapterViewModel, taking a repository and a
 * network checker from their providers.
 */
package app.news.adapter;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import in.obmeria.obmeria.ui.main.adapter.NewsAdapterViewModel;

import app.data.repository.ContentRepository;
import app.utils.NetworkChecker;

import javax.inject.Provider;

public final class NewsAdapterViewModelFactory implements ViewModelAssistedFactory<NewsAdapterViewModel> {

    public final Provider<ContentRepository> repositoryProvider;
    public final Provider<NetworkChecker> helperProvider;

    public NewsAdapterViewModelFactory(Provider<ContentRepository> repositoryProvider, Provider<NetworkChecker> helperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public NewsAdapterViewModel create(SavedStateHandle owner) {
        // Each call asks both providers again, so every new view model gets what they return at
        // that moment. The saved-state handle is not passed on.
        return new NewsAdapterViewModel(repositoryProvider.get(), helperProvider.get());
    }
}
