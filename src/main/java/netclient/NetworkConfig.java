package netclient;

import java.io.File;
import java.util.List;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import retrofit2.Converter;

/**
 * What the Retrofit client is built from (service.ServiceCreator). Timeouts are in seconds; a null
 * cookie jar, cache, cache file, connection pool or hostname verifier keeps OkHttp's default.
 */
public interface NetworkConfig {
    String getBaseUrl();

    long getConnectTimeout();

    long getReadTimeout();

    long getWriteTimeout();

    CookieJar getCookieJar();

    Cache getCache();

    /** Folder for a response cache, used when getCache() gives none. */
    File getCacheFile();

    ConnectionPool getConnectionPool();

    HostnameVerifier getHostnameVerifier();

    /** Application interceptors, in the order each request passes them. */
    List<Interceptor> getInterceptors();

    /** Converter factories, in the order Retrofit tries them. */
    List<Converter.Factory> getConverterFactories();
}
