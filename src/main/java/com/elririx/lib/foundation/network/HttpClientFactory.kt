/*
 * Builds OkHttp clients that share an on-disk response cache in the app cache directory and a
 * cookie jar persisted to shared preferences. One timeout value is applied to connect, read and
 * write, and body logging is switched off on release channels.
 */
package com.elririx.lib.foundation.network

import android.content.Context
import com.elririx.lib.foundation.Channel
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.util.concurrent.TimeUnit

object HttpClientFactory {
    /**
     * 128 MiB, or 134,217,728 bytes; the L suffix makes the product a Long.
     */
    private const val DEFAULT_CACHE_SIZE = 128 * 1024 * 1024L
    /**
     * Seconds, matching the TimeUnit used in build.
     */
    private const val DEFAULT_TIMEOUT = 10L

    private fun getHttpLogInterceptor(): Interceptor {
        // BODY level logs full request and response bodies for every call made through this
        // client, outside release channels only.
        val logging = HttpLoggingInterceptor()
        logging.level = if (Channel.isRelease) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY
        return logging
    }

    fun build(
        ctx: Context,
        cacheSize: Long = DEFAULT_CACHE_SIZE,
        timeout: Long = DEFAULT_TIMEOUT,
        retry: Boolean = false
    ): OkHttpClient {
        // Every client built here points at the same HttpCache directory.
        val cache = Cache(File(ctx.cacheDir, "HttpCache"), cacheSize)
        // Cookies are held in memory by SetCookieCache and written to shared preferences, so they
        // survive restarts.
        val jar = PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(ctx)
        )

        return OkHttpClient.Builder()
            .cookieJar(jar)
            .cache(cache)
            .addInterceptor(getHttpLogInterceptor())
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .retryOnConnectionFailure(retry)
            .build()
    }
}
