package app.remote.api;

import in.obmeria.obmeria.data.model.response.ImageFetchRes;
import in.obmeria.obmeria.data.model.response.LoginRes;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import in.obmeria.obmeria.data.model.response.NewsSearchRes;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths carry no leading slash. The account routes go through the rest_route query string instead
 * of a wp-json path.
 */
public interface ApiService {


    /**
     * Categories
     * Suspended function which returns list of categories under the given parent category
     *
    */
    @GET("wp-json/wp/v2/categories")
    Object getCategories(@Query("per_page") String per_page,
                         @Query("parent") String parent, Continuation<? super Response<List<NewsCategoriesRes>>> continuation);

    /**
     * The {id} placeholder and the parameter annotation share the name "id". Rename one without
     * the other and the link breaks.
     */
    @GET("wp-json/wp/v2/posts/{id}")
    Object getPost(@Path("id") String id, Continuation<? super Response<NewsCategoriesRes>> continuation);


    @GET("wp-json/wp/v2/tags/{id}")
    Object getTag(@Path("id") String id, Continuation<? super Response<NewsCategoriesRes>> continuation);

    /**
     * Same route as updatePassword. The two differ only in the request annotation: POST here, PUT
     * there.
     */
    @POST("?rest_route=/simple-jwt-login/v1/user/reset_password")
    Object resetPassword(@Query("email") String email, Continuation<? super Response<LoginRes>> continuation);

    @GET("wp-json/wp/v2/users/{id}")
    Object getUser(@Path("id") String id, Continuation<? super Response<NewsCategoriesRes>> continuation);


    /**
     * Same path as getCategories, but without the parent value.
     */
    @GET("wp-json/wp/v2/categories")
    Object getAllCategories(@Query("per_page") String per_page, Continuation<? super Response<List<NewsCategoriesRes>>> continuation);

    @POST("?rest_route=/simple-jwt-login/v1/auth")
    Object login(@Query("email") String email, @Query("password") String password, Continuation<? super Response<LoginRes>> continuation);

    /**
     * Shares its route with resetPassword and is told apart only by PUT. It also needs the code
     * and the new password.
     */
    @PUT("?rest_route=/simple-jwt-login/v1/user/reset_password")
    Object updatePassword(@Query("email") String email, @Query("code") String code, @Query("new_password") String new_password, Continuation<? super Response<LoginRes>> continuation);

    /**
     * The {featured_media} placeholder must match the Path value on the parameter below.
     */
    @GET("wp-json/wp/v2/media/{featured_media}")
    Object getFeaturedMedia(@Path("featured_media") String featured_media, Continuation<? super Response<ImageFetchRes>> continuation);

    @POST("?rest_route=/simple-jwt-login/v1/users")
    Object register(@Query("email") String email, @Query("password") String password, Continuation<? super Response<LoginRes>> continuation);

    /**
     * Order is tags, per_page, page. ApiHelperImpl passes them by position.
     */
    @GET("wp-json/wp/v2/posts")
    Object getPosts(
            @Query("tags") String tags,
            @Query("per_page") String per_page,
            @Query("page") String page, Continuation<? super Response<List<NewsCategoriesRes>>> continuation);

    /**
     * Order is search, per_page, page, which differs from ApiHelper.searchPosts.
     */
    @GET("wp-json/wp/v2/search")
    Object searchPosts(@Query("search") String search, @Query("per_page") String per_page, @Query("page") String page, Continuation<? super Response<List<NewsSearchRes>>> continuation);

    /**
     * This path ends in a slash, unlike getPosts. Here categories is declared with Query.
     */
    @GET("wp-json/wp/v2/posts/")
    Object getPostsByCategories(
            @Query("categories") String categories,
            @Query("per_page") String per_page,
            @Query("page") String page, Continuation<? super Response<List<NewsCategoriesRes>>> continuation);

}
