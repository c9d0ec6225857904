/*
 * Robolectric tests of the network path, calling the served API through the real client, Retrofit
 * and repository objects: paged category and tag queries, a post with its author, media and tag,
 * and the connectivity interceptor's two failure messages. Each test gets a new server and
 * repository from start, and stop shuts the server down afterwards.
 */
package app.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import apistandin.ApiStandIn
import app.data.repository.ContentRepository
import app.network.NetworkInterceptors
import app.remote.api.ApiHelperImpl
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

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
        // The connectivity probe is aimed at the running server, so the interceptor finds the
        // internet reachable. System properties are JVM-wide, which is why every test sets them
        // again here.
        System.setProperty("connectivity.probe.host", "127.0.0.1")
        System.setProperty("connectivity.probe.port", api.port().toString())
        val module = NetworkInterceptors()
        val retrofit = module.provideRetrofit(module.provideOkHttpClient(), api.baseUrl())
        repository = ContentRepository(ApiHelperImpl(module.provideApiService(retrofit)))
    }

    @After
    fun stop() {
        api.stop()
    }

    @Test
    fun categoryAndTagPostsArePagedWithThePageCount() = runBlocking {
        val helper = repository.apiHelper
        // The arguments are category, page size, order field and page number. The x-wp-totalpages
        // header tells the app how many pages exist, and here that is 2.
        val first = helper.getPostsByCategories("173", "10", "modified", "1")
        assertEquals(10, first.body()!!.size)
        assertEquals("2", first.headers()["x-wp-totalpages"])
        val second = helper.getPostsByCategories("173", "10", "modified", "2")
        // Page one gives 10 distinct ids. Together with page two there are 11 distinct ids.
        assertEquals(11, (first.body()!! + second.body()!!).map { it.id }.toSet().size)
        // related news asks for several tags joined by ", "
        val tagged = helper.getPosts("12, 40", "10", "modified", "2")
        assertEquals("2", tagged.headers()["x-wp-totalpages"])
    }

    @Test
    fun postAuthorAndMediaAreFetched() = runBlocking {
        val post = repository.apiHelper.getPost("104").body()!!
        assertEquals("Joseph Mathew", repository.getUser(post.author.toString()).body()!!.name)
        val media = repository.getFeaturedMedia(post.featured_media.toString()).body()!!
        assertEquals(post.featured_media.toString(), media.id)
        // The media URL is the server's base URL plus placeholder.png, which is what Home's
        // section check looks for.
        assertEquals(api.baseUrl() + "placeholder.png", media.media_details!!.sizes!!.medium_large!!.source_url)
        // a Bundle writes it by Java serialization, its guid, title, description and sizes too
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(media)
        assertEquals("elections", repository.apiHelper.getTag("12").body()!!.name)
    }

    @Test
    fun connectivityInterceptorFailsWithoutNetworkOrInternet() = runBlocking {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // New capabilities with no transport make the interceptor report that there is no network.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        val offline = runCatching { repository.getUser("1") }.exceptionOrNull()
        assertTrue(offline is IOException && offline.message!!.startsWith("No network available"))
        // a network whose probe address does not answer
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        // ServerSocket(0) takes a free port and closes it right after reading its number, so
        // nothing listens where the probe now points. With a cellular transport added, the failure
        // becomes no internet.
        System.setProperty("connectivity.probe.port", ServerSocket(0).use { it.localPort }.toString())
        val noInternet = runCatching { repository.getUser("1") }.exceptionOrNull()
        assertTrue(noInternet is IOException && noInternet.message!!.startsWith("No internet available"))
    }
}
