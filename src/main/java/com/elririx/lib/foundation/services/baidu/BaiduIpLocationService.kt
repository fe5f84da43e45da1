/*
 * Declares a Retrofit client for the IP location endpoint, and each reply comes back as an RxJava
 * Observable parsed by Moshi. create() takes its base URL from a system property when that
 * property is set, or else uses a fixed public host. Callers first build the sn signature with
 * Utils.makeSn from the ak and the secret key, then pass both values to call.
 */
package com.elririx.lib.foundation.services.baidu

import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.extension.getMd5
import com.elririx.lib.foundation.utils.JsonUtils

import io.reactivex.rxjava3.core.Observable

import java.net.URLEncoder

import com.elririx.lib.foundation.services.dopam.DopamService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface BaiduIpLocationService {
    companion object {
        fun create(): BaiduIpLocationService {
            return Retrofit.Builder()
                .baseUrl(System.getProperty(DopamService.SERVER_SETTING)?.let { "$it/" } ?: "http://api.map.baidu.com/")
                .client(Foundation.defaultHttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(JsonUtils.moshi))
                .build()
                .create(BaiduIpLocationService::class.java)
        }
    }

    @GET("location/ip")
    fun call(@Query("ak") ak: String, @Query("sn") sn: String): Observable<BaiduIpLocationResponseEntity>

    object Utils {
        // Builds the "sn" signature: MD5 of the URL-encoded path, query string and secret key
        fun makeSn(ak: String, sk: String): String {
            val paramsMap: LinkedHashMap<String, String> = linkedMapOf("ak" to ak)
            // With ak "abc", the signed string is /location/ip?ak=abc followed directly by the
            // secret key. The whole string is URL-encoded once more before it is hashed.
            return "/location/ip?${makeQueryString(paramsMap) + sk}"
                .let { URLEncoder.encode(it, "UTF-8") }
                .let { it.getMd5() }
        }

        private fun makeQueryString(params: Map<String, String>): String {
            val queryString: StringBuffer = StringBuffer()
            // Pairs are joined in the map's iteration order, so the first entry gets no leading
            // ampersand.
            for ((key, value) in params) {
                if (queryString.isNotEmpty()) {
                    queryString.append("&")
                }
                queryString.append(key)
                queryString.append("=")
                queryString.append(URLEncoder.encode(value, "utf-8"))
            }
            return queryString.toString()
        }
    }
}
