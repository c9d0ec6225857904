// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, which no registry
// serves), written for this project: only what the app's bindings and mapper use.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Turns a layout id and the view inflated from it into that layout's binding class. */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id of a root tag such as "layout/home_fragment_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** Mappers of the libraries this one's layouts depend on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
