package app.news.authors;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import in.obmeria.obmeria.ui.main.fragment.LoginFragment;

/**
 * The subclass must be LoginFragment, and d() must return a LoginFragmentInjector. Otherwise
 * injectIfNeeded throws ClassCastException.
 */
public abstract class LoginFragmentBase extends j.n.b.m_2 implements l.a.b.b<Object> {

    public ContextWrapper componentContext;
    public volatile l.a.a.b.c.e componentManager;
    public final Object componentLock = new Object();

    public LoginFragmentBase() {
        super();
    }

    public LoginFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Wraps the host context once and injects the fragment through the component.
    public final void injectIfNeeded() {
        if (componentContext == null) {
            // Uses super.l() because l() here returns componentContext, which is null until this
            // block finishes assigning it.
            Context context = super.l();
            // Assigned before injection so repeated calls from O and N return early. The fragment
            // is injected once.
            componentContext = new l.a.a.b.c.f(context, this);
            LoginFragmentInjector injector = (LoginFragmentInjector) d();
            injector.inject((LoginFragment) this);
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
        // Passes on first attach, when no wrapper exists, or when l.a.a.b.c.e.b(wrapper) is this
        // same activity.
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
        // Double-checked locking on a volatile field. The lock is taken only until the first
        // manager exists.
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
