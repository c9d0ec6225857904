package app.news.authors;

import app.data.repository.ContentRepository;
import app.utils.NetworkChecker;
import in.obmeria.obmeria.ui.main.fragment.NewsDetailsViewModel;

public final class NewsDetailsViewModelFactory implements j.o.a.b {
    public final n.a.a<ContentRepository> repositoryProvider;
    public final n.a.a<NetworkChecker> preferencesProvider;

    public NewsDetailsViewModelFactory(n.a.a<ContentRepository> repositoryProvider, n.a.a<NetworkChecker> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    // Builds the view model from the injected providers; the saved state handle is not used.
    @Override
    public j.q.z a(j.q.x handle) {
        // Builds a new NewsDetailsViewModel on each call. The repository comes first and the
        // NetworkChecker from preferencesProvider second.
        return new NewsDetailsViewModel(this.repositoryProvider.get(), this.preferencesProvider.get());
    }
}
