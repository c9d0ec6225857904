package app.di;

import in.obmeria.obmeria.BaseApp;

/**
 * Application base that injects itself from the generated component before {@code onCreate}.
 */
public abstract class InjectingApplication extends j.s.b implements l.a.b.b<Object> {
    public final l.a.a.b.c.c componentManager = new l.a.a.b.c.c(new l.a.a.b.c.d() {
    });

    @Override
    public final Object d() {
        return componentManager.d();
    }

    /**
     * Injection runs before super.onCreate; d() must yield an AppInjector and this must be a
     * BaseApp, or the casts throw.
     */
    @Override
    public void onCreate() {
        ((AppInjector) d()).inject((BaseApp) this);
        super.onCreate();
    }
}
