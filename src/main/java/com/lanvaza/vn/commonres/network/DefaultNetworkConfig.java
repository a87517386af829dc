/*
 * Supplies the HTTP client settings that NetworkConfig asks for: timeouts, base URL, a response
 * cache, converter factories and an ordered interceptor chain. The constructor builds the
 * interceptor list, the cache and the converter list once, and stores each in a public field. The
 * getters return those same objects, so a caller that changes a returned list changes it for every
 * later reader. The context must be assigned before the init methods run, because the locale
 * fallback and the cache both read it.
 */
package com.lanvaza.vn.commonres.network;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.locale.FormatterFactory;

import netclient.NetworkConfig;

import com.lanvaza.vn.commonres.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class DefaultNetworkConfig implements NetworkConfig {
    public Context context;
    public ArrayList interceptors;
    public List converterFactories;
    public Cache cache;

    public DefaultNetworkConfig(Context context) {
        this.context = context;
        this.initInterceptors();
        this.initCache();
        this.initConverterFactories();
    }

    @Override public long getConnectTimeout() {
        return 120;
    }

    @Override public CookieJar getCookieJar() {
        return null;
    }

    public final void initConverterFactories() {
        converterFactories = new ArrayList();
        converterFactories.add(GsonConverterFactory.create());
        converterFactories.add(ScalarsConverterFactory.create());
    }

    @Override public List getConverterFactories() {
        return this.converterFactories;
    }

    @Override public Cache getCache() {
        return this.cache;
    }

    /**
     * Builds a 5 MiB cache (5 × 1024 × 1024 = 5,242,880 bytes) in the context's cache directory.
     * This happens only when resolveFilesOrCachePath finds some directory; otherwise the field
     * stays null and getCache returns null.
     */
    public final void initCache() {
        String cacheDir = this.resolveFilesOrCachePath();
        if (cacheDir != null) {
            cache = new Cache(this.context.getCacheDir(), 5L * 1024 * 1024);
        }
    }

    /**
     * Prefers the files directory and falls back to the cache directory when the files directory
     * is null or missing on disk. It returns null only when both are null.
     */
    public final String resolveFilesOrCachePath() {
        File file = this.context.getFilesDir();
        if (file == null || !file.exists()) {
            file = this.context.getCacheDir();
        }
        return file == null ? null : file.getPath();
    }

    @Override public File getCacheFile() {
        return null;
    }

    /**
     * A null AppConstants.baseUrl is mapped to the empty string, so this never returns null.
     */
    @Override public String getBaseUrl() {
        String url = AppConstants.baseUrl;
        return (url == null) ? "" : url;
    }

    @Override public long getReadTimeout() {
        return 120;
    }

    @Override public long getWriteTimeout() {
        return 120;
    }

    @Override public ConnectionPool getConnectionPool() {
        return null;
    }

    public final void initInterceptors() {
        interceptors = new ArrayList();
        CommonInterceptor commonInterceptor = new CommonInterceptor();
        Locale locale = FormatterFactory.forCurrentRegion().getLocale();
        if (null == locale) {
            final Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            locale = configuration.locale;
        }
        Map<String, String> params = new HashMap<>(1);
        // Builds the one language parameter as language_country. For example, language vi with
        // country VN gives vi_VN, and a locale with no country gives vi_.
        params.put("language", locale.getLanguage() + "_" + locale.getCountry());
        commonInterceptor.setParams(params);
        interceptors.add(commonInterceptor);
        ReportInterceptor reportInterceptor = new ReportInterceptor();
        interceptors.add(reportInterceptor);
        ProductJsonInterceptor productJsonInterceptor = new ProductJsonInterceptor();
        interceptors.add(productJsonInterceptor);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the logging interceptor last in the chain while it writes nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        interceptors.add(httpLoggingInterceptor);
    }

    @Override public HostnameVerifier getHostnameVerifier() {
        return null;
    }

    @Override public ArrayList getInterceptors() {
        return this.interceptors;
    }
}
