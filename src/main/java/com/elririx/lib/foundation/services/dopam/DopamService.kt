/*
 * Retrofit interface for a Dopam server, with a companion that lazily builds one shared client.
 * The base URL is chosen on first use. The fdbrowser.server system property wins. Otherwise a
 * release channel with no "dbgsvr" directory on the external data path uses the production server,
 * and any other case uses the debug server.
 */
package com.elririx.lib.foundation.services.dopam

import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.Path
import com.elririx.lib.foundation.utils.JsonUtils
import com.orhanobut.logger.Logger

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface DopamService {
    companion object {
        const val SERVER_SETTING = "fdbrowser.server"

        /**
         * Because this is lazy, the property must be set before the first access, and later
         * changes are ignored.
         */
        val baseUrl: String by lazy {
            // The setting "fdbrowser.server" points the app at another Dopam server (e.g. the stand-in on this machine)
            System.getProperty(SERVER_SETTING) ?: if (Channel.isRelease && !Path.isDirExistsOnExternalDataPath("dbgsvr"))
                "http://dns.example".also {
                    Logger.t("lib_foundation")
                        .d("Use dopam production server")
                }
            else
                "http://203.0.113.1:8083".also {
                    Logger.t("lib_foundation")
                        .d("Use dopam debug server")
                }
        }
        /**
         * This is built on the first create() call, using the shared HTTP client, the RxJava3 call
         * adapter and the Moshi converter.
         */
        private val instance: DopamService by lazy {
            Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .client(
                    Foundation.defaultHttpClient
                )
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(JsonUtils.moshi))
                .build()
                .create(DopamService::class.java)

        }

        fun create(): DopamService {
            return instance
        }
    }

    /**
     * The path is resolved against baseUrl, and func defaults to the app id.
     */
    @GET("get_dns_v1")
    fun getDns(@Query("func") func: String = Foundation.appId): Observable<GetDnsResponseEntity>

    @POST
    fun sendLogs(
        @Url
        url: String,
        @Body
        logList: LogListRequestEntity
    ): Observable<ResponseBody>
}
