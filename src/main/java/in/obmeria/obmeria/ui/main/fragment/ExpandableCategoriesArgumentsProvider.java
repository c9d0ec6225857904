/*
 * Supplies the fragment's arguments Bundle to NavArgsLazy when the args are first read, and throws
 * an IllegalStateException that names the fragment if no Bundle was set.
 */
package in.obmeria.obmeria.ui.main.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExpandableCategoriesArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {

  public final Fragment fragment;

  @Override
  public Bundle invoke() {
    final Bundle arguments = fragment.getArguments();
    if (arguments == null) {
      throw new IllegalStateException(
          new StringBuilder("Fragment ").append(fragment).append(" has null arguments")
              .toString());
    }
    return arguments;
  }

  public ExpandableCategoriesArgumentsProvider(Fragment fragment) {
    // An arity of zero for the Kotlin Lambda base matches the Function0 interface.
    super(0);
    this.fragment = fragment;
  }
}
