package app.news.authors;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import in.obmeria.obmeria.ui.main.fragment.NewsDetailsFragment;

/**
 * The subclass must be NewsDetailsFragment, and d() must return a NewsDetailsFragmentInjector, or
 * the casts throw ClassCastException.
 */
public abstract class NewsDetailsFragmentBase extends k.d.a.a.h.e implements l.a.b.b<Object> {
    public ContextWrapper componentContext;
    public volatile l.a.a.b.c.e componentManager;
    public final Object componentLock = new Object();

    // Wraps the host context once and injects the fragment through the component.
    public final void injectIfNeeded() {
        if (componentContext == null) {
            // This reads super.l() because this class's l() returns componentContext, which is not
            // yet set.
            Context context = super.l();
            // Assigned before injection, so later calls from O or N skip it and injection runs
            // once.
            componentContext = new l.a.a.b.c.f(context, this);
            NewsDetailsFragmentInjector injector = (NewsDetailsFragmentInjector) d();
            injector.inject((NewsDetailsFragment) this);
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
        // True on first attach, or when l.a.a.b.c.e.b(wrapper) is this same activity.
        k.d.a.a.a.q(wrapper == null || l.a.a.b.c.e.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater X(Bundle savedInstanceState) {
        // Unlike the other bases, the inflater here comes from super.X with the saved state passed
        // through, and is then wrapped with this fragment.
        LayoutInflater original = super.X(savedInstanceState);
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
        // Double-checked locking. The volatile write publishes one manager to every thread.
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
