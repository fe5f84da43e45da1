/*
 * Retrofit definition for fetching remote configuration. create wires it to the shared Foundation
 * HTTP client and the Moshi parser, and getConfigs issues a GET to a URL the caller supplies.
 * Device, location, channel and app details are filled in as query parameters by default, so
 * callers usually pass only the rule fields.
 */
package com.elririx.lib.foundation.remote_config

import android.os.Build
import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.Location
import com.elririx.lib.foundation.UniqueIds
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.lib.foundation.utils.MetadataUtils
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

internal interface ConfigService {
    companion object {
        private const val baseUrl = "https://remote-settings.example"

        fun create(): ConfigService {
            // Reusing the Moshi instance from JsonUtils means adapters registered there also apply
            // to responses.
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Foundation.defaultHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(JsonUtils.moshi))
                .build()
            return retrofit.create(ConfigService::class.java)
        }
    }

    @GET
    suspend fun getConfigs(
        @Url url: String,

        @Query("rule_name") ruleName: String,
        @Query("rule_version") ruleVersion: String,
        @Query("local") local: String,

        @Query("province") province: String = Location.value.province,
        @Query("city") city: String = Location.value.city,
        @Query("district") district: String = Location.value.district,
        @Query("channel") channel: String = Channel.value,
        @Query("imei") imei: String? = UniqueIds.get(UniqueIds.Id.IMEI),
        @Query("version") version: String = MetadataUtils.appVersionName,
        @Query("device") device: String = Build.MODEL,
        @Query("major_provider") majorProvider: String = MetadataUtils.majorProvider,
        @QueryMap extra_params: Map<String, String> = mapOf(),
    ): ConfigsResponseEntity
}
