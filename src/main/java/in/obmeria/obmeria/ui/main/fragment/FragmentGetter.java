package in.obmeria.obmeria.ui.main.fragment;

import j.n.b.m_2;

import p.o.a.a;
import p.o.b.h_2;

/**
 * Supplies the fragment it was built with, as the store owner for ViewModelStoreGetter.
 */
public final class FragmentGetter extends h_2 implements a<m_2> {
    public final m_2 fragment;

    @Override
    public m_2 b() {
        return this.fragment;
    }

    public FragmentGetter(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
