package app.data.repository;

import in.obmeria.obmeria.data.model.response.ImageFetchRes;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;

import app.remote.api.ApiHelper;

import p.m.d;
import p.o.b.g;

import s.c0;
import s.k0.s_2;

/**
 * Provides access to data from network
 * behind api access point.
 *
 */
public final class ContentRepository {

    public final ApiHelper apiHelper;

    public ContentRepository(ApiHelper apiHelper) {
        g.e(apiHelper, "apiHelper");
        this.apiHelper = apiHelper;
    }

    /**
     * Only the user and featured-media lookups are exposed. Both pass straight through to
     * ApiHelper.
     */
    public final Object getUser(@s_2("id") String id, d<? super c0<NewsCategoriesRes>> continuation) {
        return this.apiHelper.getUser(id, continuation);
    }

    public final Object getFeaturedMedia(@s_2("featured_media") String featured_media, d<? super c0<ImageFetchRes>> continuation) {
        return this.apiHelper.getFeaturedMedia(featured_media, continuation);
    }

}
