package app.news.authors;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import app.data.repository.ContentRepository;
import app.utils.NetworkChecker;
import in.obmeria.obmeria.ui.main.fragment.SearchViewModel;

/**
 * Each create() call constructs a new SearchViewModel, passing the repository first and the
 * NetworkChecker from preferencesProvider second.
 */
public final class SearchViewModelFactory implements ViewModelAssistedFactory<SearchViewModel> {
    public final Provider<ContentRepository> repositoryProvider;
    public final Provider<NetworkChecker> preferencesProvider;

    public SearchViewModelFactory(Provider<ContentRepository> repositoryProvider, Provider<NetworkChecker> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    // Builds the view model from the injected providers; the saved state handle is not used.
    @Override
    public SearchViewModel create(SavedStateHandle handle) {
        return new SearchViewModel(this.repositoryProvider.get(), this.preferencesProvider.get());
    }
}
