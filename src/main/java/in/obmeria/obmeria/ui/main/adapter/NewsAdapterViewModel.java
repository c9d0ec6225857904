/*
 * ViewModel whose constructor takes a content repository and a network checker, builds three
 * MutableLiveData instances and keeps none of them, nor either argument.
 */
package in.obmeria.obmeria.ui.main.adapter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.ContentRepository;
import app.utils.NetworkChecker;

public final class NewsAdapterViewModel extends ViewModel {

  public NewsAdapterViewModel(ContentRepository mainRepository,
      NetworkChecker networkHelper) {
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
  }
}
