package app.news.authors;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import app.data.repository.ContentRepository;
import app.utils.NetworkChecker;
import in.obmeria.obmeria.ui.main.fragment.NewsCategoriesViewModel;

/**
 * Every create() call builds a new NewsCategoriesViewModel. The repository goes first and the
 * NetworkChecker held in preferencesProvider goes second, in constructor order.
 */
public final class NewsCategoriesViewModelFactory implements ViewModelAssistedFactory<NewsCategoriesViewModel> {
    public final Provider<ContentRepository> repositoryProvider;
    public final Provider<NetworkChecker> preferencesProvider;

    public NewsCategoriesViewModelFactory(Provider<ContentRepository> repositoryProvider, Provider<NetworkChecker> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    // Builds the view model from the injected providers; the saved state handle is not used.
    @Override
    public NewsCategoriesViewModel create(SavedStateHandle handle) {
        return new NewsCategoriesViewModel(this.repositoryProvider.get(), this.preferencesProvider.get());
    }
}
