/*
 * Declares the remote calls that mix content lookups with account calls returning LoginRes. Every
 * parameter is a nullable String, so ids and page numbers travel as text. Every result is a
 * Retrofit Response, which keeps status and body for the caller to check. The annotations record
 * the query or path name of each value.
 */
package app.remote.api

import `in`.obmeria.obmeria.data.model.response.ImageFetchRes
import `in`.obmeria.obmeria.data.model.response.LoginRes
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import `in`.obmeria.obmeria.data.model.response.NewsSearchRes

import retrofit2.Response
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Contract the repository uses for remote data. Each method takes the request values and, as a
 * suspend function (a trailing continuation on the JVM), hands back whatever the matching
 * ApiService call returns.
 */
interface ApiHelper {
    suspend fun getCategories(@Query("per_page") per_page: String?,
                              @Query("parent") parent: String?): Response<List<NewsCategoriesRes>>

    suspend fun getPost(@Path("id") id: String?): Response<NewsCategoriesRes>

    suspend fun getTag(@Path("id") id: String?): Response<NewsCategoriesRes>

    /**
     * The email travels as a query value.
     */
    suspend fun resetPassword(@Query("email") email: String?): Response<LoginRes>

    suspend fun getUser(@Path("id") id: String?): Response<NewsCategoriesRes>

    /**
     * Here per_page is a path value, unlike getCategories, where it is a query value.
     */
    suspend fun getAllCategories(@Path("per_page") per_page: String?): Response<List<NewsCategoriesRes>>

    /**
     * Email and password are both query values.
     */
    suspend fun login(@Query("email") email: String?,
                      @Query("password") password: String?): Response<LoginRes>

    /**
     * All three values are Strings, so swapped arguments still compile. Keep the order email,
     * code, new_password.
     */
    suspend fun updatePassword(@Query("email") email: String?, @Query("code") code: String?,
                               @Query("new_password") new_password: String?): Response<LoginRes>

    /**
     * Returns ImageFetchRes rather than NewsCategoriesRes, with featured_media as the path value.
     */
    suspend fun getFeaturedMedia(@Path("featured_media") featured_media: String?): Response<ImageFetchRes>

    /**
     * Email and password are both query values, as in login.
     */
    suspend fun register(@Query("email") email: String?, @Query("password") password: String?): Response<LoginRes>

    /**
     * Argument order is tags, per_page, orderby, page. Callers pass these by position, so keep the
     * order in step with ApiHelperImpl.
     */
    suspend fun getPosts
            (
                    @Query("tags") tags: String?,
                    @Query("per_page") per_page: String?,
                    @Query("orderby") orderby: String?,
                    @Query("page") page: String?): Response<List<NewsCategoriesRes>>

    /**
     * Here page comes before per_page, the reverse of ApiService.searchPosts. ApiHelperImpl swaps
     * them back, so change both together.
     */
    suspend fun searchPosts(
            @Query("search") search: String?,
            @Query("page") page: String?,
            @Query("orderby") orderby: String?,
            @Query("per_page") per_page: String?): Response<List<NewsSearchRes>>

    /**
     * categories and per_page are path values, while orderby and page are query values.
     */
    suspend fun getPostsByCategories(
            @Path("categories") categories: String?,
            @Path("per_page") per_page: String?,
            @Query("orderby") orderby: String?,
            @Query("page") page: String?): Response<List<NewsCategoriesRes>>
}
