/*
 * Thin suspend wrapper over ApiHelper. Each call forwards its argument unchanged and returns the
 * helper's Response untouched, with no status check and no catch. Both unsuccessful responses and
 * thrown exceptions therefore reach the caller.
 */
package app.data.repository

import `in`.obmeria.obmeria.data.model.response.ImageFetchRes
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes

import app.remote.api.ApiHelper

import retrofit2.Response
import retrofit2.http.Path

/**
 * Provides access to data from network
 * behind api access point.
 *
 */
class ContentRepository(@JvmField val apiHelper: ApiHelper) {

    /**
     * Only the user and featured-media lookups are exposed. Both pass straight through to
     * ApiHelper.
     */
    suspend fun getUser(@Path("id") id: String?): Response<NewsCategoriesRes> {
        return this.apiHelper.getUser(id)
    }

    suspend fun getFeaturedMedia(@Path("featured_media") featured_media: String?): Response<ImageFetchRes> {
        return this.apiHelper.getFeaturedMedia(featured_media)
    }

}
