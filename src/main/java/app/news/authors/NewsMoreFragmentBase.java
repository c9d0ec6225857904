package app.news.authors;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import in.obmeria.obmeria.ui.main.fragment.NewsMoreFragment;

/**
 * The subclass must be NewsMoreFragment, and d() must return a NewsMoreFragmentInjector. Otherwise
 * injectIfNeeded throws ClassCastException.
 */
public abstract class NewsMoreFragmentBase extends j.n.b.m_2 implements l.a.b.b<Object> {
    public ContextWrapper componentContext;
    public volatile l.a.a.b.c.e componentManager;
    public final Object componentLock = new Object();

    public NewsMoreFragmentBase() {
        super();
    }

    public NewsMoreFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Wraps the host context once and injects the fragment through the component.
    public final void injectIfNeeded() {
        if (componentContext == null) {
            // Calls super.l() because l() below returns componentContext, which is still null at
            // this point.
            Context context = super.l();
            // Setting the wrapper first means any later call returns early, so the fragment is
            // injected only once.
            componentContext = new l.a.a.b.c.f(context, this);
            NewsMoreFragmentInjector injector = (NewsMoreFragmentInjector) d();
            injector.inject((NewsMoreFragment) this);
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
        // Holds on first attach, with no wrapper yet, or when l.a.a.b.c.e.b(wrapper) is this same
        // activity.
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
        // Double-checked locking on the volatile field. Only one manager is created per instance.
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
