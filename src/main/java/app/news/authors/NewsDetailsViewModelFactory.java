/*
 * Supplies a fresh NewsDetailsViewModel to Hilt's view model machinery on each create call,
 * pulling both dependencies from their providers at that moment.
 */
package app.news.authors;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import app.data.repository.ContentRepository;
import app.utils.NetworkChecker;
import in.obmeria.obmeria.ui.main.fragment.NewsDetailsViewModel;

public final class NewsDetailsViewModelFactory implements ViewModelAssistedFactory<NewsDetailsViewModel> {
    public final Provider<ContentRepository> repositoryProvider;
    public final Provider<NetworkChecker> preferencesProvider;

    public NewsDetailsViewModelFactory(Provider<ContentRepository> repositoryProvider, Provider<NetworkChecker> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    // Builds the view model from the injected providers; the saved state handle is not used.
    @Override
    public NewsDetailsViewModel create(SavedStateHandle handle) {
        // Argument order must match the view model constructor: repository first, then the
        // NetworkChecker from preferencesProvider. Each get() happens per create call, not when
        // the factory is built.
        return new NewsDetailsViewModel(this.repositoryProvider.get(), this.preferencesProvider.get());
    }
}
