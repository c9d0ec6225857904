package app.news.authors;

import app.data.repository.ContentRepository;
import app.utils.NetworkChecker;
import in.obmeria.obmeria.ui.main.fragment.LoginViewModel;

/**
 * Builds a new LoginViewModel on every call. Both providers are read each time, and the key is
 * ignored, so any key yields this type.
 */
public final class LoginViewModelFactory implements j.o.a.b {
    public final n.a.a<ContentRepository> repositoryProvider;
    public final n.a.a<NetworkChecker> storeProvider;

    public LoginViewModelFactory(n.a.a<ContentRepository> repositoryProvider, n.a.a<NetworkChecker> storeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
    }

    @Override // j.o.a.b
    public j.q.z a(j.q.x key) {
        ContentRepository contentRepository = this.repositoryProvider.get();
        NetworkChecker networkChecker = this.storeProvider.get();
        return new LoginViewModel(contentRepository, networkChecker);
    }
}
