// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (1.0.0-alpha is not served by any registry),
// written for this project: only what AppComponent and the *ViewModelFactory classes use.
package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** Builds one kind of view model from the handle of its saved state. */
public interface ViewModelAssistedFactory<T extends ViewModel> {
    T create(SavedStateHandle handle);
}
