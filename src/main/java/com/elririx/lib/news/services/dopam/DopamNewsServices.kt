/*
 * Declares a POST endpoint whose full URL is supplied per call and whose response arrives as an
 * RxJava 3 Observable, plus a companion that hands out one proxy built with the shared HTTP client
 * and Moshi.
 */
package com.elririx.lib.news.services.dopam

import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.services.dopam.DopamService
import com.elririx.lib.foundation.utils.JsonUtils
import io.reactivex.rxjava3.core.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface DopamNewsServices : DopamService {
    @POST
    fun stream(
        @Url url: String,
        @Body dopamStreamRequestEntity: DopamStreamRequestEntity,
    ): Observable<DopamStreamResponseEntity>

    companion object {
        // Retrofit instance is built once, on first use
        private val instance: DopamNewsServices by lazy {
            Retrofit.Builder()
                .baseUrl(DopamService.baseUrl)
                .client(Foundation.defaultHttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(
                    MoshiConverterFactory.create(JsonUtils.moshi)
                ).build().create(DopamNewsServices::class.java)
        }
        // Every call returns the same proxy, since Kotlin's default lazy is synchronized.
        fun create(): DopamNewsServices = instance
    }
}
