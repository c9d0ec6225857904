package app.news.authors;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import in.obmeria.obmeria.ui.main.fragment.ResetFragment;

/**
 * Base for fragments whose fields are injected on attach through the component manager.
 */
public abstract class HiltFragment extends j.n.b.m_2 implements l.a.b.b<Object> {
    public ContextWrapper context;
    /**
     * Volatile so the double-checked creation in d() hands a fully built manager to other threads.
     */
    public volatile l.a.a.b.c.e componentManager;
    public final Object componentLock = new Object();

    /**
     * Creates the component manager at most once, under componentLock, then returns its d().
     */
    @Override // l.a.b.b
    public final Object d() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new l.a.a.b.c.e(this);
                }
            }
        }
        return this.componentManager.d();
    }

    public HiltFragment() {
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The null-context guard makes injection run once, although both attach callbacks call this.
     * The cast requires every subclass to be a ResetFragment.
     */
    public final void injectIfNecessary() {
        if (this.context == null) {
            this.context = new l.a.a.b.c.f(super.l(), this);
            ((ResetFragmentInjector) d()).inject((ResetFragment) this);
        }
    }

    @Override // j.n.b.m_2
    public void O(Context context) {
        super.O(context);
        injectIfNecessary();
    }

    /**
     * Null until the first attach has run injectIfNecessary.
     */
    @Override // j.n.b.m_2
    public Context l() {
        return this.context;
    }

    @Override // j.n.b.m_2
    public LayoutInflater X(Bundle savedInstanceState) {
        return LayoutInflater.from(new l.a.a.b.c.f(u(), this));
    }

    @Override // j.n.b.m_2
    public void N(Activity activity) {
        this.G = true;
        k.d.a.a.a.q(this.context == null || l.a.a.b.c.e.b(this.context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    /**
     * Falls back to the superclass result only when the decorated value is null.
     */
    @Override // j.n.b.m_2
    public j.q.b0.b m() {
        j.q.b0.b decorated = k.d.a.a.a.O(this);
        return decorated != null ? decorated : super.m();
    }
}
