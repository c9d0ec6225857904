package app.di;

import android.os.Bundle;

import in.obmeria.obmeria.MainActivity;

import j.q.b0;

public abstract class InjectingActivity extends j.b.c.j_2 implements l.a.b.b<Object> {
    public volatile l.a.a.b.c.a componentManager;
    public final Object lock = new Object();

    @Override
    public final Object d() {
        // Double-checked lazy creation under lock; the volatile field makes a fully built manager
        // visible to other threads.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new l.a.a.b.c.a(this);
                }
            }
        }
        return componentManager.d();
    }

    /**
     * Injection precedes super.onCreate; the cast throws for any subclass that is not a
     * MainActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainActivityInjector) d()).inject((MainActivity)this);

        super.onCreate(savedInstanceState);

    }

    @Override
    public b0.b n() {
        // A null result falls back to the superclass default factory.
        b0.b factory = k.d.a.a.a.G(this);
        if (factory != null) {
            return factory;
        }
        return super.n();
    }

}
