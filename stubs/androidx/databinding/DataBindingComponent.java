// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, which no registry
// serves), written for this project: only what the app's bindings and mapper use.
package androidx.databinding;

/** Marker handed through the bindings' constructors; the app defines no components of its own. */
public interface DataBindingComponent {
}
