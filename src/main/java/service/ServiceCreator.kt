package service

import netclient.NetworkConfig
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds the app's Retrofit services from one NetworkConfig (the app's is
 * com.lanvaza.vn.commonres.network.DefaultNetworkConfig): one OkHttp client with the config's
 * timeouts, cache and interceptors, RxJava2 call adapter, the config's converters. The
 * Application calls init(config) once; every service interface is then made once and shared.
 *
 * Callers reach it as ServiceCreator.create(Api::class.java), ServiceCreator.ServiceLocator.get /
 * getService / create, ServiceCreator.takeApi, ServiceCreator.instance.create: all the same.
 */
class ServiceCreator private constructor(val config: NetworkConfig) {

    val retrofit: Retrofit = buildRetrofit(config)

    private val services = ConcurrentHashMap<Class<*>, Any>()

    fun <T> create(service: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(service) { retrofit.create(service) as Any } as T
    }

    companion object ServiceLocator {
        /** Size of the response cache made in NetworkConfig.getCacheFile() when no Cache is given. */
        private const val CACHE_SIZE = 10L * 1024 * 1024

        @Volatile
        private var creator: ServiceCreator? = null

        /** Builds (or rebuilds, e.g. after the base URL changed) the client from [config]. */
        @JvmStatic
        fun init(config: NetworkConfig) {
            creator = ServiceCreator(config)
        }

        @JvmStatic
        val isInitialized: Boolean
            get() = creator != null

        @JvmStatic
        val instance: ServiceCreator
            get() = creator
                ?: throw IllegalStateException("ServiceCreator.init(NetworkConfig) has not been called")

        /** Java callers: ServiceCreator.ServiceLocator.create(...) or ServiceCreator.get(...). */
        fun <T> create(service: Class<T>): T = instance.create(service)

        @JvmStatic
        fun <T> get(service: Class<T>): T = create(service)

        @JvmStatic
        fun <T> getService(service: Class<T>): T = create(service)

        @JvmStatic
        fun <T> takeApi(service: Class<T>): T = create(service)

        private fun buildRetrofit(config: NetworkConfig): Retrofit {
            val client = OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
            config.cookieJar?.let { client.cookieJar(it) }
            val cache = config.cache ?: config.cacheFile?.let { Cache(it, CACHE_SIZE) }
            cache?.let { client.cache(it) }
            config.connectionPool?.let { client.connectionPool(it) }
            config.hostnameVerifier?.let { client.hostnameVerifier(it) }
            config.interceptors?.forEach { if (it != null) client.addInterceptor(it) }

            val builder = Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            config.converterFactories?.forEach { if (it != null) builder.addConverterFactory(it) }
            return builder.build()
        }
    }
}
