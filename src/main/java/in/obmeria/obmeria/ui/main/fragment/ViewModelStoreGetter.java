package in.obmeria.obmeria.ui.main.fragment;

import j.q.c0;
import j.q.d0;

import p.o.a.a;
import p.o.b.h_2;

public final class ViewModelStoreGetter extends h_2 implements a<c0> {
    public final a ownerProducer;

    @Override
    public c0 b() {
        // The owner must be a d0, or the cast throws ClassCastException. The store is fetched
        // again on every call.
        c0 store = ((d0) this.ownerProducer.b()).h();
        return store;
    }

    public ViewModelStoreGetter(a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
