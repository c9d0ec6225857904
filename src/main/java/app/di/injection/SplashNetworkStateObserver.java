package app.di.injection;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import in.obmeria.obmeria.MainActivity;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.ui.main.activity.SplashScreenActivity;

/**
 * The Class SplashNetworkStateObserver.
 *
 * @param <T> the generic type
 */
public final class SplashNetworkStateObserver<T> implements Observer {

  /**
   * The activity.
   */
  public final SplashScreenActivity activity;

  /**
   * Instantiates a new splash network state observer.
   *
   * @param activity the activity
   */
  public SplashNetworkStateObserver(SplashScreenActivity activity){
    this.activity = activity;
  }

/**
 * On changed.
 *
 * @param result the result
 */
@Override
  public void onChanged(Object result) {
    // Status 0 opens the main screen, status 1 reports a network failure.
    switch (((app.data.resource.Resource<?>) result).getStatus().ordinal()) {

      case 0:
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the splash screen from the back stack, so pressing back does not
        // return to it.
        activity.finish();
        break;
      case 1:
        // A duration of 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(activity.binding.getRoot(), R.string.txt_network_failure, 0).show();
        // Any other ordinal is ignored and the splash screen stays open.
        break;
    }
  }
}
