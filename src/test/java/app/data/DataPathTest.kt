package app.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import apistandin.ApiStandIn
import app.data.repository.ContentRepository
import app.network.NetworkInterceptors
import app.remote.api.ApiHelperImpl
import com.google.gson.Gson
import `in`.obmeria.obmeria.data.model.response.LoginRes
import java.io.IOException
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Response

/**
 * The data path as AppComponent joins it (NetworkInterceptors' client, Retrofit and ApiService,
 * then ApiHelperImpl and ContentRepository), against the API stand-in started in-process.
 */
@RunWith(RobolectricTestRunner::class)
class DataPathTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var api: ApiStandIn
    private lateinit var repository: ContentRepository

    @Before
    fun start() {
        api = ApiStandIn.start(0)
        System.setProperty("connectivity.probe.host", "127.0.0.1")
        System.setProperty("connectivity.probe.port", api.port().toString())
        val module = NetworkInterceptors()
        val retrofit = module.provideRetrofit(module.provideOkHttpClient(), api.baseUrl())
        repository = ContentRepository(ApiHelperImpl(module.provideApiService(retrofit)))
    }

    @After
    fun stop() {
        api.stop()
        System.clearProperty("connectivity.probe.host")
        System.clearProperty("connectivity.probe.port")
    }

    /** The message a caller shows for a failed account call: the error body parsed as LoginRes. */
    private fun refusal(response: Response<LoginRes>): String? {
        assertFalse(response.isSuccessful)
        return Gson().fromJson(response.errorBody()!!.string(), LoginRes::class.java).data?.message
    }

    @Test
    fun categoryAndTagPostsArePagedWithThePageCount() = runBlocking {
        val helper = repository.apiHelper
        val first = helper.getPostsByCategories("173", "10", "modified", "1")
        assertEquals(10, first.body()!!.size)
        assertEquals("2", first.headers()["x-wp-totalpages"])
        val second = helper.getPostsByCategories("173", "10", "modified", "2")
        assertEquals(1, second.body()!!.size)
        assertTrue(second.body()!![0].categories!!.contains(173))
        assertEquals(11, (first.body()!! + second.body()!!).map { it.id }.toSet().size)
        val beyond = helper.getPostsByCategories("173", "10", "modified", "3")
        assertEquals(400, beyond.code())
        assertTrue(JSONObject(beyond.errorBody()!!.string()).getString("message").isNotEmpty())
        // related news asks for several tags joined by ", "
        val tagged = helper.getPosts("12, 40", "10", "modified", "2")
        assertEquals("2", tagged.headers()["x-wp-totalpages"])
        assertTrue(tagged.body()!!.all { it.tags!!.contains(12) || it.tags!!.contains(40) })
    }

    @Test
    fun categoriesListAllOrTheChildrenOfAParent() = runBlocking {
        val children = repository.apiHelper.getCategories("100", "159").body()!!
        assertEquals(setOf(158L, 179L, 199L, 1426L, 166L, 1605L), children.map { it.id }.toSet())
        assertTrue(children.all { it.parent == "159" })
        assertEquals(20, repository.apiHelper.getAllCategories("100").body()!!.size)
    }

    @Test
    fun searchFindsPostsByTitle() = runBlocking {
        // ApiHelper takes page before per_page: a swap would ask for page 25
        val hits = repository.apiHelper.searchPosts("monsoon", "1", "modified", "25").body()!!
        assertEquals(5, hits.size)
        assertTrue(hits.all { it.title!!.contains("Monsoon", ignoreCase = true) })
        val post = repository.apiHelper.getPost(hits[0].id.toString()).body()!!
        assertEquals(hits[0].title, post.title!!.rendered)
    }

    @Test
    fun postAuthorAndMediaAreFetched() = runBlocking {
        val post = repository.apiHelper.getPost("104").body()!!
        assertTrue(post.content!!.rendered!!.contains("<img src=\"${api.baseUrl()}placeholder.png\""))
        assertEquals("Joseph Mathew", repository.getUser(post.author.toString()).body()!!.name)
        val media = repository.getFeaturedMedia(post.featured_media.toString()).body()!!
        assertEquals(post.featured_media.toString(), media.id)
        assertEquals(api.baseUrl() + "placeholder.png", media.media_details!!.sizes!!.medium_large!!.source_url)
        assertEquals("elections", repository.apiHelper.getTag("12").body()!!.name)
        val missing = repository.getUser("999")
        assertEquals(404, missing.code())
        assertEquals("Invalid user ID.", JSONObject(missing.errorBody()!!.string()).getString("message"))
    }

    @Test
    fun loginChecksThePassword() = runBlocking {
        val ok = repository.apiHelper.login("anita@example.com", "reader-one").body()!!
        assertTrue(ok.success!!)
        assertTrue(!ok.data!!.jwt.isNullOrEmpty())
        assertEquals("Wrong user credentials.", refusal(repository.apiHelper.login("anita@example.com", "wrong")))
    }

    @Test
    fun registeredUserCanLogIn() = runBlocking {
        val helper = repository.apiHelper
        assertTrue(helper.register("new.reader@example.com", "first-pass").body()!!.success!!)
        assertEquals("User already exists.", refusal(helper.register("new.reader@example.com", "other")))
        assertTrue(helper.login("new.reader@example.com", "first-pass").body()!!.success!!)
    }

    @Test
    fun resetCodeSetsANewPassword() = runBlocking {
        val helper = repository.apiHelper
        assertTrue(helper.resetPassword("joseph@example.com").body()!!.success!!)
        val code = api.resetCode("joseph@example.com")
        assertEquals("Invalid code provided.", refusal(helper.updatePassword("joseph@example.com", "x$code", "new-pass")))
        assertTrue(helper.updatePassword("joseph@example.com", code, "new-pass").body()!!.success!!)
        assertTrue(helper.login("joseph@example.com", "new-pass").body()!!.success!!)
        assertEquals("Wrong user credentials.", refusal(helper.login("joseph@example.com", "reader-two")))
    }

    @Test
    fun connectivityInterceptorFailsWithoutNetworkOrInternet() = runBlocking {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        val offline = runCatching { repository.getUser("1") }.exceptionOrNull()
        assertTrue(offline is IOException && offline.message!!.startsWith("No network available"))
        // a network whose probe address does not answer
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        System.setProperty("connectivity.probe.port", ServerSocket(0).use { it.localPort }.toString())
        val noInternet = runCatching { repository.getUser("1") }.exceptionOrNull()
        assertTrue(noInternet is IOException && noInternet.message!!.startsWith("No internet available"))
    }
}
