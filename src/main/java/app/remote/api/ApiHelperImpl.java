package app.remote.api;

import in.obmeria.obmeria.data.model.response.ImageFetchRes;
import in.obmeria.obmeria.data.model.response.LoginRes;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import in.obmeria.obmeria.data.model.response.NewsSearchRes;

import java.util.List;

import p.m.d;
import p.o.b.g;

import s.c0;
import s.k0.s_2;
import s.k0.t;

/**
 * Makes network calls to retrieve data
 * from the corresponding API end point,
 * and provides it as a response to the repository.
 */
public final class ApiHelperImpl implements ApiHelper {
    /**
     * Every call is forwarded to this service. The class keeps no other state.
     */
    public final ApiService apiService;

    public ApiHelperImpl(ApiService apiService) {
        g.e(apiService, "apiService");
        this.apiService = apiService;
    }

    /**
     * The parameter annotations on these overrides are not read by anything here. The request is
     * shaped only by the declarations in ApiService.
     */
    @Override
    public Object getCategories(@t("per_page") String per_page, @t("parent") String parent, d<? super c0<List<NewsCategoriesRes>>> continuation) {
        return this.apiService.getCategories(per_page, parent, continuation);
    }

    @Override
    public Object getPost(@s_2("id") String id, d<? super c0<NewsCategoriesRes>> continuation) {
        return this.apiService.getPost(id, continuation);
    }

    @Override
    public Object getTag(@s_2("id") String id, d<? super c0<NewsCategoriesRes>> continuation) {
        return this.apiService.getTag(id, continuation);
    }

    @Override
    public Object resetPassword(@t("email") String email, d<? super c0<LoginRes>> continuation) {
        return this.apiService.resetPassword(email, continuation);
    }

    @Override
    public Object getUser(@s_2("id") String id, d<? super c0<NewsCategoriesRes>> continuation) {
        return this.apiService.getUser(id, continuation);
    }

    /**
     * The helper marks per_page with s_2, but ApiService declares it with t. Only the ApiService
     * declaration reaches the request.
     */
    @Override
    public Object getAllCategories(@s_2("per_page") String per_page, d<? super c0<List<NewsCategoriesRes>>> continuation) {
        return this.apiService.getAllCategories(per_page, continuation);
    }

    @Override
    public Object login(@t("email") String email, @t("password") String password, d<? super c0<LoginRes>> continuation) {
        return this.apiService.login(email, password, continuation);
    }

    @Override
    public Object updatePassword(@t("email") String email, @t("code") String code, @t("new_password") String new_password, d<? super c0<LoginRes>> continuation) {
        return this.apiService.updatePassword(email, code, new_password, continuation);
    }

    @Override
    public Object getFeaturedMedia(@s_2("featured_media") String featured_media, d<? super c0<ImageFetchRes>> continuation) {
        return this.apiService.getFeaturedMedia(featured_media, continuation);
    }

    @Override
    public Object register(@t("email") String email, @t("password") String password, d<? super c0<LoginRes>> continuation) {
        return this.apiService.register(email, password, continuation);
    }

    @Override
    public Object getPosts(@t("tags") String tags, @t("per_page") String per_page, @t("orderby") String orderby, @t("page") String page, d<? super c0<List<NewsCategoriesRes>>> continuation) {
        // Values are passed in the service's order: tags, per_page, page.
        return this.apiService.getPosts(tags, per_page, page, continuation);
    }


    @Override
    public Object searchPosts(@t("search") String search, @t("page") String page, @t("orderby") String orderby, @t("per_page") String per_page, d<? super c0<List<NewsSearchRes>>> continuation) {
        // The service expects search, per_page, page, so page and per_page are swapped from this
        // method's own order.
        return this.apiService.searchPosts(search, per_page, page, continuation);
    }

    @Override
    public Object getPostsByCategories(@s_2("categories") String categories, @s_2("per_page") String per_page, @t("orderby") String orderby, @t("page") String page, d<? super c0<List<NewsCategoriesRes>>> continuation) {
        // The service declares categories and per_page with t, not s_2. They are passed in its
        // order: categories, per_page, page.
        return this.apiService.getPostsByCategories(categories, per_page, page, continuation);
    }
}
