package app.remote.api;

import in.obmeria.obmeria.data.model.response.ImageFetchRes;
import in.obmeria.obmeria.data.model.response.LoginRes;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import in.obmeria.obmeria.data.model.response.NewsSearchRes;

import java.util.List;

import p.m.d;

import s.c0;
import s.k0.s_2;
import s.k0.t;

/**
 * Contract the repository uses for remote data. Each method takes the request values followed by a
 * trailing continuation, and hands back whatever the matching ApiService call returns.
 */
public interface ApiHelper {
    Object getCategories(@t("per_page") String per_page,
                         @t("parent") String parent, d<? super c0<List<NewsCategoriesRes>>> continuation);

    Object getPost(@s_2("id") String id, d<? super c0<NewsCategoriesRes>> continuation);

    Object getTag(@s_2("id") String id, d<? super c0<NewsCategoriesRes>> continuation);

    Object resetPassword(@t("email") String email, d<? super c0<LoginRes >> continuation);

    Object getUser(@s_2("id") String id, d<? super c0<NewsCategoriesRes>> continuation);

    Object getAllCategories(@s_2("per_page") String per_page, d<? super c0<List<NewsCategoriesRes>>> continuation);

    Object login(@t("email") String email,
                 @t("password") String password, d<? super c0<LoginRes>> continuation);

    Object updatePassword(@t("email") String email, @t("code") String code,
                          @t("new_password") String new_password, d<? super c0<LoginRes>> continuation);

    Object getFeaturedMedia(@s_2("featured_media") String featured_media, d<? super c0<ImageFetchRes>> continuation);

    Object register(@t("email") String email, @t("password") String password, d<? super c0<LoginRes>> continuation);

    /**
     * Argument order is tags, per_page, orderby, page. Callers pass these by position, so keep the
     * order in step with ApiHelperImpl.
     */
    Object getPosts
            (
                    @t("tags") String tags,
                    @t("per_page") String per_page,
                    @t("orderby") String orderby,
                    @t("page") String page, d<? super c0<List<NewsCategoriesRes>>> continuation);

    /**
     * Here page comes before per_page, the reverse of ApiService.searchPosts. ApiHelperImpl swaps
     * them back, so change both together.
     */
    Object searchPosts(
            @t("search") String search,
            @t("page") String page,
            @t("orderby") String orderby,
            @t("per_page") String per_page,
            d<? super c0<List<NewsSearchRes>>> continuation);

    Object getPostsByCategories(
            @s_2("categories") String categories,
            @s_2("per_page") String per_page,
            @t("orderby") String orderby,
            @t("page") String page,
            d<? super c0<List<NewsCategoriesRes>>> continuation);
}
