/*
 * Holds a string-keyed config map in memory, filled from local sources and refreshed from a remote
 * server. preInit and init first load the cached file from the external data path, or else the
 * preset asset, and then let a debug file replace either one. init then sends the MD5 of the
 * current content to the server; when the server reports the config expired, the new file is
 * downloaded, checked against its MD5, parsed into the map and written back as the cache. get,
 * getOrDefault, exists and parse read the map, and parse prefers an A/B-test value. fetchConfigs
 * reads the lateinit params, so init must set them before it runs.
 */
package com.elririx.lib.foundation.remote_config

import android.content.Context

import com.elririx.lib.foundation.Path
import com.elririx.lib.foundation.extension.getMd5
import com.elririx.lib.foundation.retryIo
import com.elririx.lib.foundation.services.dopam.DopamServerList
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.lib.volcengine.VolcengineSdk
import com.orhanobut.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

object KnewRemoteConfig {
    data class Params(var ruleName: String, var ruleVersion: String,
                          var onRequestCompletedListener: OnRequestCompletedListener? = null,
                          var extraParams : Map<String, String>? = null) {

        fun validate() {
            // Throws IllegalArgumentException when either field is an empty string.
            if (ruleName.isEmpty() || ruleVersion.isEmpty())
                throw IllegalArgumentException("Invalid rule name or version")
        }
    }

    interface OnRequestCompletedListener {
        fun onSuccess(isExpired: Boolean)

        fun onError(throwable: Throwable)
    }

    private const val baseUrl = "http://203.0.113.1:1080"

    /**
     * Stays null until a load parses successfully; each load replaces the whole map, and readers
     * return null or defaults while it is null.
     */
    private var configData: Map<String, String>? = null

    private lateinit var params: Params

    private val cachedFileName = "kcs_data.json"

    private val debugFileName = "kcs_debug.json"

    private val presetFileName = "kcs_default.json"

    /**
     * MD5 of the content that fed the last load, sent to the server so it can judge staleness;
     * empty before any load.
     */
    private var md5: String = ""

    fun preInit(ctx: Context) {
        // The preset is used only when the cache is missing, unparseable or parses to an empty
        // map.
        if (!loadLocal()) {
            loadPreset(ctx)
        }
        loadDebug()
    }

    suspend fun init(ctx: Context, params: Params) {
        Logger.t("lib_foundation").d("Enter KnewRemoteConfig.init")
        this.params = params
        // Skips the local reload when preInit already filled the map, but the debug file below is
        // read again either way.
        if (null == configData) {
            if (!loadLocal()) {
                loadPreset(ctx)
            }
        }
        // A debug config file in the app's external data dir overrides everything and skips the remote fetch
        if (loadDebug()) {
            Logger.t("lib_foundation").d("loadDebug success")
            // Called on the caller's thread, unlike the Main-dispatched callbacks below.
            params.onRequestCompletedListener?.onSuccess(false)
            return
        }

        // coroutineScope waits for the launched callbacks before init returns; fetch errors go to
        // onError instead of propagating out of init.
        coroutineScope {
            val startTime = System.currentTimeMillis()
            try {
                val isExpired = fetchConfigs()
                launch(Dispatchers.Main) { params.onRequestCompletedListener?.onSuccess(isExpired) }
            } catch (e: Throwable) {
                Logger.t("lib_foundation").e(e, "can not fetch remote configs")
                launch(Dispatchers.Main) { params.onRequestCompletedListener?.onError(e) }
            }
            Logger.t("lib_foundation").d("KnewRemoteConfig.init.coroutineScope.time: " + (System.currentTimeMillis() - startTime))
        }
        Logger.t("lib_foundation").d("Leave KnewRemoteConfig.init")
    }

    internal suspend fun download(url: String, md5: String): Boolean = withContext(Dispatchers.IO) {
        // loadResponseBody throws when the MD5 or the parse fails, so download either returns true
        // or throws.
        loadResponseBody(retryIo { fetchResponseBody(url) },  md5)
    }

    internal suspend fun fetchConfigs() : Boolean = withContext(Dispatchers.IO) {
        // A null server from kcsServer raises IllegalStateException, which init catches and
        // reports through onError.
        val response =
                DopamServerList.kcsServer()?.let {
                    ConfigService.create().getConfigs(it, params.ruleName,
                            params.ruleVersion,
                            md5)
                } ?: error("Wrong kcs interface")

        Logger.t("lib_foundation").d("Config fetched, is_expire: ${response.is_expired}")
        // Only an expired config is downloaded; a failed download throws, so false is never
        // returned after a download attempt.
        if (response.is_expired) {
            download(response.url, response.md5)
        }
        return@withContext  response.is_expired
    }

    internal fun loadResponseBody(resp: ResponseBody, expectedMd5: String): Boolean {
        try {
            val bytes = resp.bytes()
            // Plain string comparison, so the server's MD5 must match getMd5's output exactly,
            // including letter case.
            if (expectedMd5 != bytes.getMd5()) error("Wrong MD5")
            configData = JsonUtils.parseMap(String(bytes, Charsets.UTF_8), String::class.java)
            md5 = bytes.getMd5()
            // The cache file is written only after parsing succeeds, so a bad download leaves the
            // previous cache untouched.
            Path.saveFileOnExternalDataPath(cachedFileName, bytes)
            Logger.t("lib_foundation").d("load configs from remote, md5: $md5")
            return true
        } catch (e: Throwable) {
            Logger.t("lib_foundation").e(e, "can not parse configs from remote")
            // Any failure is rethrown as IllegalStateException with a fixed message.
            error("kcs jsonFile download or json.parseMap failed")
        }
    }

    private fun loadLocal(): Boolean {
        val content = Path.readTextOnExternalDataPath(cachedFileName)
        if (null == content) {
            Logger.t("lib_foundation").d("no cached configs")
            return false
        }
        try {
            configData = JsonUtils.parseMap(content, String::class.java)
        } catch (e: Throwable) {
            Logger.t("lib_foundation").e(e, "can not parse configs")
        }
        // The MD5 comes from the raw text, not from the parsed map.
        md5 = content.getMd5()
        Logger.t("lib_foundation").d("cached configs loaded: md5: $md5")
        // True only for a non-null, non-empty map; an empty object such as "{}" gives false, so
        // the preset is tried next.
        return !(null == configData || configData!!.isEmpty())
    }

    /**
     * Mirrors loadLocal for the debug file; when it returns true, init skips the network fetch.
     */
    private fun loadDebug(): Boolean {
        val content = Path.readTextOnExternalDataPath(debugFileName)
        if (null == content) {
            Logger.t("lib_foundation").d("no cached configs")
            return false
        }
        try {
            configData = JsonUtils.parseMap(content, String::class.java)
        } catch (e: Throwable) {
            Logger.t("lib_foundation").e(e, "can not parse configs")
        }
        md5 = content.getMd5()
        Logger.t("lib_foundation").d("cached configs loaded: md5: $md5")
        return !(null == configData || configData!!.isEmpty())
    }

    private fun loadPreset(ctx: Context): Boolean {
        // The preset is read from the app's bundled assets, so it is present even on first launch.
        val content = Path.readTextOnAsset(ctx, presetFileName)
        if (null == content) {
            Logger.t("lib_foundation").d("no preset data")
            return false
        }
        try {
            configData = JsonUtils.parseMap(content, String::class.java)
        } catch (e: Throwable) {
            Logger.t("lib_foundation").e(e, "can not parse configs from preset")
        }
        md5 = content.getMd5()
        Logger.t("lib_foundation").d("cached configs from preset loaded: md5: $md5")
        return !(null == configData || configData!!.isEmpty())
    }

    fun get(key: String): String? {
        return configData?.get(key)
    }

    fun getOrDefault(key: String, default: () -> String): String {
        // The default lambda runs only when the map is null or lacks the key.
        return configData?.get(key) ?: default()
    }

    fun exists(key: String): Boolean {
        return configData?.containsKey(key) ?: false
    }

    fun <T> parse(key: String, valueType: Class<T>): T? {
        // A value from the A/B-test SDK wins over the config map; its string form is parsed as
        // JSON.
        val abTestConfigString = VolcengineSdk.getAbTestJsonObject(key)?.toString()

        val json = abTestConfigString ?: get(key) ?: return null
        // Parse errors are logged and turned into null, so callers cannot tell a bad value from a
        // missing key.
        return try {
            JsonUtils.parse(json, valueType)
        } catch (e: Throwable) {
            Logger.t("lib_foundation").e(e, "Parse config for $key failed!")
            null
        }
    }
}
