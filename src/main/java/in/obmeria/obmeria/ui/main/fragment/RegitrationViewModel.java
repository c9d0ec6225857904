package in.obmeria.obmeria.ui.main.fragment;

import android.view.View;

import app.data.repository.ContentRepository;
import app.news.authors.RegisterApiCall;
import app.utils.NetworkChecker;

import j.h.b.e;
import j.q.r_2;
import j.q.z;

public final class RegitrationViewModel extends z {

    public final ContentRepository mainRepository;
    public final NetworkChecker networkHelper;
    public final r_2<app.data.resource.Resource<Object>> results;
    public final String tag;

    /**
     * Hands email and password unchanged to RegisterApiCall together with this view model. The
     * view argument is not read here.
     */
    public final void register(View view, String email, String password) {
        k.d.a.a.a.f0(e.z(this), null, null, new RegisterApiCall(this, email, password, null), 3, null);
    }

    public RegitrationViewModel(ContentRepository mainRepository, NetworkChecker networkHelper) {
        super();
        this.mainRepository = mainRepository;
        this.networkHelper = networkHelper;
        this.results = new r_2<>();
        this.tag = "@RegitrationViewModel";
    }
}
