/*
 * Implements ApiHelper by forwarding every call to the ApiService it is given and returning the
 * service's result unchanged. Each method ends with a Kotlin Continuation, which is how suspend
 * functions look from Java. The Object returned is either the Response or the coroutine suspension
 * marker. Retrofit builds requests from the ApiService interface, so the annotations on these
 * parameters do not shape any request. Where the two signatures order their parameters
 * differently, arguments are passed in the service's order.
 */
package app.remote.api;

import in.obmeria.obmeria.data.model.response.ImageFetchRes;
import in.obmeria.obmeria.data.model.response.LoginRes;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import in.obmeria.obmeria.data.model.response.NewsSearchRes;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Makes network calls to retrieve data
 * from the corresponding API end point,
 * and provides it as a response to the repository.
 */
public final class ApiHelperImpl implements ApiHelper {
    /**
     * Set once in the constructor and used by every call; no other state is held.
     */
    public final ApiService apiService;

    public ApiHelperImpl(ApiService apiService) {
        // Throws at construction if apiService is null, so the final field never holds null for
        // the forwarding calls.
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }

    @Override
    public Object getCategories(@Query("per_page") String per_page, @Query("parent") String parent, Continuation<? super Response<List<NewsCategoriesRes>>> continuation) {
        // The arguments keep their order: per_page, then parent.
        return this.apiService.getCategories(per_page, parent, continuation);
    }

    @Override
    public Object getPost(@Path("id") String id, Continuation<? super Response<NewsCategoriesRes>> continuation) {
        // The id becomes the {id} segment of the service's single-post route.
        return this.apiService.getPost(id, continuation);
    }

    @Override
    public Object getTag(@Path("id") String id, Continuation<? super Response<NewsCategoriesRes>> continuation) {
        // Same shape as getPost, but against the tags route, and the body is still parsed as
        // NewsCategoriesRes.
        return this.apiService.getTag(id, continuation);
    }

    @Override
    public Object resetPassword(@Query("email") String email, Continuation<? super Response<LoginRes>> continuation) {
        return this.apiService.resetPassword(email, continuation);
    }

    @Override
    public Object getUser(@Path("id") String id, Continuation<? super Response<NewsCategoriesRes>> continuation) {
        // The id fills the users route, and the result is again parsed as NewsCategoriesRes.
        return this.apiService.getUser(id, continuation);
    }

    /**
     * The helper marks per_page with Path, but ApiService declares it with Query. Only the ApiService
     * declaration reaches the request.
     */
    @Override
    public Object getAllCategories(@Path("per_page") String per_page, Continuation<? super Response<List<NewsCategoriesRes>>> continuation) {
        return this.apiService.getAllCategories(per_page, continuation);
    }

    @Override
    public Object login(@Query("email") String email, @Query("password") String password, Continuation<? super Response<LoginRes>> continuation) {
        // The service marks email and password with Query, so Retrofit puts both in the request
        // URL even for this POST.
        return this.apiService.login(email, password, continuation);
    }

    @Override
    public Object updatePassword(@Query("email") String email, @Query("code") String code, @Query("new_password") String new_password, Continuation<? super Response<LoginRes>> continuation) {
        return this.apiService.updatePassword(email, code, new_password, continuation);
    }

    @Override
    public Object getFeaturedMedia(@Path("featured_media") String featured_media, Continuation<? super Response<ImageFetchRes>> continuation) {
        // The value fills the {featured_media} segment of the media route and comes back as
        // ImageFetchRes.
        return this.apiService.getFeaturedMedia(featured_media, continuation);
    }

    @Override
    public Object register(@Query("email") String email, @Query("password") String password, Continuation<? super Response<LoginRes>> continuation) {
        // Same parameters and query placement as login; only the service route differs.
        return this.apiService.register(email, password, continuation);
    }

    @Override
    public Object getPosts(@Query("tags") String tags, @Query("per_page") String per_page, @Query("orderby") String orderby, @Query("page") String page, Continuation<? super Response<List<NewsCategoriesRes>>> continuation) {
        // The service takes tags, per_page and page, in that order.
        return this.apiService.getPosts(tags, per_page, page, continuation);
    }


    @Override
    public Object searchPosts(@Query("search") String search, @Query("page") String page, @Query("orderby") String orderby, @Query("per_page") String per_page, Continuation<? super Response<List<NewsSearchRes>>> continuation) {
        // The helper receives page before per_page, and the two are swapped here into the
        // service's order: search, per_page, page.
        return this.apiService.searchPosts(search, per_page, page, continuation);
    }

    @Override
    public Object getPostsByCategories(@Path("categories") String categories, @Path("per_page") String per_page, @Query("orderby") String orderby, @Query("page") String page, Continuation<? super Response<List<NewsCategoriesRes>>> continuation) {
        // The service declares categories and per_page with Query, not Path. They are passed in its
        // order: categories, per_page, page.
        return this.apiService.getPostsByCategories(categories, per_page, page, continuation);
    }
}
