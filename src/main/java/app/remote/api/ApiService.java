package app.remote.api;

import in.obmeria.obmeria.data.model.response.ImageFetchRes;
import in.obmeria.obmeria.data.model.response.LoginRes;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import in.obmeria.obmeria.data.model.response.NewsSearchRes;

import java.util.List;

import p.m.d;

import s.c0;
import s.k0.f;
import s.k0.o_2;
import s.k0.p_2;
import s.k0.s_2;
import s.k0.t;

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
    @f("wp-json/wp/v2/categories")
    Object getCategories(@t("per_page") String per_page,
                         @t("parent") String parent, d<? super c0<List<NewsCategoriesRes>>> continuation);

    /**
     * The {id} placeholder and the parameter annotation share the name "id". Rename one without
     * the other and the link breaks.
     */
    @f("wp-json/wp/v2/posts/{id}")
    Object getPost(@s_2("id") String id, d<? super c0<NewsCategoriesRes>> continuation);


    @f("wp-json/wp/v2/tags/{id}")
    Object getTag(@s_2("id") String id, d<? super c0<NewsCategoriesRes>> continuation);

    /**
     * Same route as updatePassword. The two differ only in the request annotation: o_2 here, p_2
     * there.
     */
    @o_2("?rest_route=/simple-jwt-login/v1/user/reset_password")
    Object resetPassword(@t("email") String email, d<? super c0<LoginRes>> continuation);

    @f("wp-json/wp/v2/users/{id}")
    Object getUser(@s_2("id") String id, d<? super c0<NewsCategoriesRes>> continuation);


    /**
     * Same path as getCategories, but without the parent value.
     */
    @f("wp-json/wp/v2/categories")
    Object getAllCategories(@t("per_page") String per_page, d<? super c0<List<NewsCategoriesRes>>> continuation);

    @o_2("?rest_route=/simple-jwt-login/v1/auth")
    Object login(@t("email") String email, @t("password") String password, d<? super c0<LoginRes>> continuation);

    /**
     * Shares its route with resetPassword and is told apart only by p_2. It also needs the code
     * and the new password.
     */
    @p_2("?rest_route=/simple-jwt-login/v1/user/reset_password")
    Object updatePassword(@t("email") String email, @t("code") String code, @t("new_password") String new_password, d<? super c0<LoginRes>> continuation);

    /**
     * The {featured_media} placeholder must match the s_2 value on the parameter below.
     */
    @f("wp-json/wp/v2/media/{featured_media}")
    Object getFeaturedMedia(@s_2("featured_media") String featured_media, d<? super c0<ImageFetchRes>> continuation);

    @o_2("?rest_route=/simple-jwt-login/v1/users")
    Object register(@t("email") String email, @t("password") String password, d<? super c0<LoginRes>> continuation);

    /**
     * Order is tags, per_page, page. ApiHelperImpl passes them by position.
     */
    @f("wp-json/wp/v2/posts")
    Object getPosts(
            @t("tags") String tags,
            @t("per_page") String per_page,
            @t("page") String page, d<? super c0<List<NewsCategoriesRes>>> continuation);

    /**
     * Order is search, per_page, page, which differs from ApiHelper.searchPosts.
     */
    @f("wp-json/wp/v2/search")
    Object searchPosts(@t("search") String search, @t("per_page") String per_page, @t("page") String page, d<? super c0<List<NewsSearchRes>>> continuation);

    /**
     * This path ends in a slash, unlike getPosts. Here categories is declared with t.
     */
    @f("wp-json/wp/v2/posts/")
    Object getPostsByCategories(
            @t("categories") String categories,
            @t("per_page") String per_page,
            @t("page") String page, d<? super c0<List<NewsCategoriesRes>>> continuation);

}
