package app.news.authors;

import app.data.repository.ContentRepository;
import app.utils.NetworkChecker;
import in.obmeria.obmeria.ui.main.fragment.SearchViewModel;

/**
 * Each a() call constructs a new SearchViewModel, passing the repository first and the
 * NetworkChecker from preferencesProvider second.
 */
public final class SearchViewModelFactory implements j.o.a.b {
    public final n.a.a<ContentRepository> repositoryProvider;
    public final n.a.a<NetworkChecker> preferencesProvider;

    public SearchViewModelFactory(n.a.a<ContentRepository> repositoryProvider, n.a.a<NetworkChecker> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    // Builds the view model from the injected providers; the saved state handle is not used.
    @Override
    public j.q.z a(j.q.x handle) {
        return new SearchViewModel(this.repositoryProvider.get(), this.preferencesProvider.get());
    }
}
