package app.news.authors;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * The subclass must be NewsCategoriesFragment, and d() must return a FragmentInjector, or
 * injectIfNeeded throws ClassCastException. Only the implicit no-argument constructor exists.
 */
public abstract class InjectedFragmentBase extends j.n.b.m_2 implements l.a.b.b<Object> {
    public ContextWrapper componentContext;
    public volatile l.a.a.b.c.e componentManager;
    public final Object componentLock = new Object();

    // Wraps the host context once and injects the fragment through the component.
    public final void injectIfNeeded() {
        if (componentContext == null) {
            // super.l() is used because l() returns componentContext, which is still null here.
            Context context = super.l();
            // Set before injecting so every later call skips the block and injection happens once.
            componentContext = new l.a.a.b.c.f(context, this);
            FragmentInjector injector = (FragmentInjector) d();
            injector.inject((NewsCategoriesFragment) this);
        }
    }

    @Override
    public void O(Context context) {
        super.O(context);
        injectIfNeeded();
    }

    @Override
    public void N(Activity activity) {
        // marks the superclass callback as called
        G = true;
        ContextWrapper wrapper = componentContext;
        // Holds on first attach, or when l.a.a.b.c.e.b(wrapper) is this same activity.
        k.d.a.a.a.q(wrapper == null || l.a.a.b.c.e.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater original = u();
        return LayoutInflater.from(new l.a.a.b.c.f(original, this));
    }

    @Override
    public Context l() {
        return componentContext;
    }

    @Override
    public j.q.b0.b m() {
        j.q.b0.b factory = k.d.a.a.a.O(this);
        if (factory != null) {
            return factory;
        }
        return super.m();
    }

    @Override
    public final Object d() {
        // The volatile field and the recheck under the lock keep this to a single manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new l.a.a.b.c.e(this);
                }
            }
        }
        return componentManager.d();
    }
}
