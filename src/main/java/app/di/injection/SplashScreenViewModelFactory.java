package app.di.injection;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import in.obmeria.obmeria.ui.main.activity.SplashScreenViewModel;

import app.data.repository.ContentRepository;
import app.utils.NetworkChecker;

/**
 * A factory for creating SplashScreenViewModel objects.
 */
public final class SplashScreenViewModelFactory implements ViewModelAssistedFactory {

  /**
   * The app data manager provider.
   */
  public final Provider<ContentRepository> appDataManagerProvider;

  /**
   * The network helper provider.
   */
  public final Provider<NetworkChecker> networkHelperProvider;

  /**
   * Instantiates a new splash screen view model factory.
   *
   * @param appDataManagerProvider the app data manager provider
   * @param networkHelperProvider the network helper provider
   */
  public SplashScreenViewModelFactory(Provider<ContentRepository> appDataManagerProvider, Provider<NetworkChecker> networkHelperProvider) {
    // Providers are stored rather than instances, so the dependencies are resolved only when
    // create is called.
    this.appDataManagerProvider = appDataManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

/**
 * Creates a new SplashScreenViewModel object.
 *
 * @param handle the saved state handle
 * @return the view model
 */
  @Override
  public ViewModel create(SavedStateHandle handle) {
    // Each call takes new values from both providers. The saved state handle is not passed to the
    // view model.
    return new SplashScreenViewModel(appDataManagerProvider.get(), networkHelperProvider.get());
  }
}
