/*
 * Builds the HTTP stack: an OkHttp client with a connectivity interceptor, a Retrofit instance on
 * a given base URL with a Gson converter, and the ApiService created from it. Each provide method
 * takes the previous one's result, from client to Retrofit to service. Before sending any request,
 * the interceptor requires an active Wi-Fi or cellular network and a successful socket connection
 * to the probe host. It throws an IOException when either check fails.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import `in`.obmeria.obmeria.BaseApp
import app.remote.api.ApiService
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkInterceptors {
    /** Every request of the app goes through this client, so each one checks the network first. */
    fun provideOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(ConnectivityInterceptor()).build()

    /**
     * Retrofit's builder rejects a base URL that does not end in a slash, so baseUrl must carry
     * one.
     */
    fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit =
        Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()

    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    class ConnectivityInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
                // The context comes from BaseApp.instance, so the interceptor needs no constructor
                // arguments.
                val context = BaseApp.instance
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // On API 23 and above, the capabilities of the active network are checked. Older
                // versions use the type from activeNetworkInfo. With no active network, either
                // path gives null, and the trailing elvis turns that into false. Other transports,
                // such as Ethernet, count as not connected.
                val isConnected: Boolean =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        cm.getNetworkCapabilities(cm.activeNetwork)?.let { networkCapabilities ->
                            networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI
                            ) || networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            )
                        }
                    } else {
                        cm.activeNetworkInfo?.run {
                            when (type) {
                                ConnectivityManager.TYPE_WIFI -> true
                                ConnectivityManager.TYPE_MOBILE -> true
                                else -> false
                            }
                        }
                    } ?: false
                return if (isConnected) {
                    // probe a public DNS server to tell a real internet connection from a local one
                    // (the settings connectivity.probe.host and .port point it elsewhere)
                    val internetAvailable = try {
                        // The probe runs on the request's thread, so each request can wait up to
                        // 1.5 seconds for the connect before it is sent. The use call closes the
                        // socket whether or not connect succeeds.
                        val timeoutMs = 1500
                        val socket = Socket()
                        val socketAddress = InetSocketAddress(System.getProperty("connectivity.probe.host", "8.8.8.8"),
                            Integer.getInteger("connectivity.probe.port", 53))
                        socket.use { it.connect(socketAddress, timeoutMs) }
                        true
                    } catch (e: IOException) {
                        false
                    }
                    if (internetAvailable) {
                        try {
                            (chain as RealInterceptorChain).run {
                                // The request goes down the chain only after both the network
                                // check and the probe pass.
                                proceed(request())
                            }
                        } catch (e: Exception) {
                            throw e
                        }
                    } else {
                        // The request fails with an IOException, so callers receive it the same
                        // way as any other network error of the call.
                        throw IOException("No internet available, please check your connected WIFi or Data")
                    }
                } else {
                    throw IOException("No network available, please check your connected WIFi or Data")
                }
        }
    }
}
