/*
 * Wraps one fixed Fragment as a no-argument Kotlin function that returns that same fragment on
 * every call, so it can be passed where a producer is expected.
 */
package in.obmeria.obmeria.ui.main.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentGetter extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return this.fragment;
    }

    public FragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
