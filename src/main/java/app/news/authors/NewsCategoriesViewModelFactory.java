package app.news.authors;

import app.data.repository.ContentRepository;
import app.utils.NetworkChecker;
import in.obmeria.obmeria.ui.main.fragment.NewsCategoriesViewModel;

/**
 * Every a() call builds a new NewsCategoriesViewModel. The repository goes first and the
 * NetworkChecker held in preferencesProvider goes second, in constructor order.
 */
public final class NewsCategoriesViewModelFactory implements j.o.a.b {
    public final n.a.a<ContentRepository> repositoryProvider;
    public final n.a.a<NetworkChecker> preferencesProvider;

    public NewsCategoriesViewModelFactory(n.a.a<ContentRepository> repositoryProvider, n.a.a<NetworkChecker> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    // Builds the view model from the injected providers; the saved state handle is not used.
    @Override
    public j.q.z a(j.q.x handle) {
        return new NewsCategoriesViewModel(this.repositoryProvider.get(), this.preferencesProvider.get());
    }
}
