/*
 * Builds one OkHttp-backed Retrofit for the tracking services when the object is first touched,
 * and hands out service proxies on it or on another host. The init host is TrackKit.appKey, read
 * once. createService compares each requested host against it to decide whether to reuse the
 * prebuilt Retrofit or build a new one from the same builder.
 */
package com.lanvaza.lib.track.upload

import com.lanvaza.lib.track.TrackKit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {

    /**
     * Read only once, so appKey must already hold a valid base URL ending in "/" on first access;
     * Retrofit.Builder.baseUrl rejects an empty or malformed value and init would throw.
     */
    private val baseUrl: String = TrackKit.appKey ?: ""

    private val okHttpClient: OkHttpClient

    private val retrofitBuilder: Retrofit.Builder

    private val retrofit: Retrofit

    init {
        val builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        // Full bodies are logged only in debug builds; this logger is added after BodyInterceptor,
        // so it records requests as that interceptor leaves them.
        if (TrackKit.isDebug)
            logging.level = HttpLoggingInterceptor.Level.BODY
        else
            logging.level = HttpLoggingInterceptor.Level.NONE
        // header/url拦截器
        builder.addInterceptor(BodyInterceptor())
        // 日志拦截器
        builder.addInterceptor(logging)

        // Connect, read and write may each take up to 120 seconds.
        builder.connectTimeout(2 * 60L, TimeUnit.SECONDS)
        builder.readTimeout(2 * 60L, TimeUnit.SECONDS)
        builder.writeTimeout(2 * 60L, TimeUnit.SECONDS)
        // 设置连接池
        builder.connectionPool(ConnectionPool())

        okHttpClient = builder.build()
        retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.callFactory(okHttpClient).baseUrl(baseUrl)
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // Gson is asked first for each type, before the scalars converter.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create())
        retrofit = retrofitBuilder.build()
    }

    /**
     * 创建Retrofit接口实例
     * @param baseUrl 切换host
     */
    fun <T> createService(clazz: Class<T>, baseUrl: String? = null): T {
        // Without a host, the report host TrackKit names now (appKey). With another host than the
        // first, a new Retrofit is built on the shared builder, which then keeps that host.
        val host = if (baseUrl.isNullOrBlank()) TrackKit.appKey else baseUrl
        // If init saw host A and appKey later names B, every call builds a new Retrofit for B with
        // no caching.
        return (if (host.isNullOrBlank() || host == this.baseUrl) retrofit else retrofitBuilder.baseUrl(host).build()).create(clazz)
    }

}
