/*
 * Holds process-wide state for the app (Context, app id, metadata) and starts logging, analytics,
 * location and remote config. The expected call order is preInit, then init: both store the
 * Context, and the context getter throws until one of them has run. init first checks whether it
 * runs in the main process, then copies the settings and sets up logging. Location and
 * RemoteConfig start only in the main process, and Umeng in every process. The KnewRemoteConfig
 * fetch is launched on GlobalScope, so init returns before it finishes. Params and its Builder
 * collect the same kinds of options, with validation.
 */
package com.elririx.lib.foundation

import android.content.Context
import android.util.Log
import com.elririx.lib.foundation.internal.CustomDiskLogAdapter
import com.elririx.lib.foundation.remote_config.KnewRemoteConfig
import com.elririx.lib.foundation.remote_config.RemoteConfig
import com.elririx.lib.foundation.remote_config.UMRemoteConfig
import com.elririx.lib.foundation.utils.MetadataUtils
import com.elririx.lib.foundation.utils.ProcessUtils
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.LogStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

object Foundation {
    /**
     * Set by preInit and again by init; while it is null, the context getter throws
     * IllegalStateException.
     */
    private var ctx: Context? = null
    /**
     * Stays false until init runs; initUmeng and the location setup read it, so it must be set
     * before either runs.
     */
    var isOnMainProcess: Boolean = false
    lateinit var appId: String
    /**
     * lateinit, so any getMetadata or setMetadata call before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var metadata: MutableMap<String, Any>
    /**
     * 提供全局的Context实例
     */
    val context: Context
        get() = ctx ?: throw IllegalStateException("请先正确初始化Foundation")

    /**
     * 提供统一的preferences
     */
    val preferences: Preferences
        get() = Preferences(context)

    /**
     * Returns null when the key is absent.
     */
    fun getMetadata(key: String): Any? {
        return metadata[key]
    }

    /**
     * Values are non-null Any, so defaultValue is returned only when the key is absent.
     */
    fun getMetadata(key: String, defaultValue: Any): Any {
        return metadata[key] ?: defaultValue
    }

    /**
     * Replaces any existing value for the key; the change stays in this in-memory copy and is not
     * written back to the map given in Settings.
     */
    fun setMetadata(key: String, value: Any) {
        metadata[key] = value
    }

    /**
     * 提前进行的初始化。
     *
     * @param ctx Context
     */
    fun preInit(ctx: Context, appKey: String) {
        this.ctx = ctx
        // Reads the context getter, which cannot throw here because ctx was assigned on the line
        // above.
        UMConfigure.preInit(context, appKey, Channel.value)
        KnewRemoteConfig.preInit(ctx)
    }

    fun init(ctx: Context, settings: Settings) {
        this.ctx = ctx
        // Must come before the location and initUmeng steps, which both branch on this flag.
        isOnMainProcess = ProcessUtils.isOnMainProcess(ctx)

        // Runs before initLogger, so only log adapters registered earlier receive this message.
        Logger.t("lib_foundation")
            .d("Initialize foundation at process ${ProcessUtils.currentProcessName(ctx)} Is on main process: $isOnMainProcess")
        appId = settings.appId
        // toMutableMap makes a new map, so setMetadata never alters the caller's
        // Settings.metadata.
        metadata = settings.metadata.toMutableMap()
        initLogger()
        // Location is started only when an option is given and only in the main process; other
        // processes skip it silently.
        if (settings.locationOption != null && isOnMainProcess) {
            Location.init(settings.locationOption)
        }
        initUmeng(settings.uMengOption)
        // Runs asynchronously with the appId assigned above; failures inside it do not reach the
        // caller of init.
        GlobalScope.launch { KnewRemoteConfig.init(ctx, KnewRemoteConfig.Params(appId, MetadataUtils.appVersionName)) }
    }

    private fun initUmeng(option: Settings.UMengOption) {
        if (isOnMainProcess) {
            // The default XML and the update listener take effect only in the main process, while
            // UMConfigure.init below runs in every process.
            RemoteConfig.init(option.defaultConfigXmlResId, option.onRemoteConfigUpdated)
        }
        UMConfigure.init(
            context, option.appKey, Channel.value,
            UMConfigure.DEVICE_TYPE_PHONE, option.pushSecret
        )
        UMConfigure.setLogEnabled(false)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    /**
     * 初始化全局的logger
     */
    private fun initLogger() {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(true)
            .logStrategy(LogcatStrategy())
            .methodCount(1)
            .build()
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
        // 开发、调试渠道或外部数据目录下存在log目录时，把日志写入文件
        if (Channel.isDeveloping || Channel.isDebugging || Path.isDirExistsOnExternalDataPath("log")) {
            Logger.addLogAdapter(
                CustomDiskLogAdapter(File(Path.externalDataPath, "logs"))
            )
        }
    }

    // Prefixes each Logcat tag with a random digit from 0 to 9
    class LogcatStrategy : LogStrategy {
        /**
         * For example, if last is 3 and the draw is 3, the key becomes 4; if last is 9 and the
         * draw is 9, it wraps to 0. Two consecutive keys are therefore never equal.
         */
        private fun getRandomKey(): String {
            val nums = 10
            var tmp = (Math.random() * nums).toInt()
            // Make sure continuous values are different.
            if (tmp == last) {
                tmp = (tmp + 1) % nums
            }
            last = tmp
            return tmp.toString()
        }

        override fun log(priority: Int, tag: String?, message: String) {
            // A null tag concatenates as the text "null", giving a tag such as "4null".
            Log.println(priority, getRandomKey() + tag, message)
        }

        /**
         * Shared by all calls on one strategy instance; because it starts at 0, a first draw of 0
         * is turned into 1.
         */
        private var last = 0
    }

    /**
     * The input to init; locationOption defaults to null, which skips location setup.
     */
    data class Settings(
        val appId: String,
        val metadata: Map<String, Any>,
        val uMengOption: UMengOption,
        val locationOption: LocationOption? = null
    ) {
        /**
         * Only appKey and pushSecret reach UMConfigure; the other two fields are used only by
         * RemoteConfig.init in the main process.
         */
        data class UMengOption(
            val appKey: String,
            val pushSecret: String?,
            val defaultConfigXmlResId: Int? = null,
            val onRemoteConfigUpdated: RemoteConfig.OnConfigUpdatedListener? = null
        )

        data class LocationOption(
            val method: Method,
            val ipLocationAk: String?,
            val ipLocationSk: String?
        ) {
            enum class Method {
                Gis, Ip, Prefs, All
            }
        }
    }

    /**
     * Built only through Builder.build, which hands over the builder's own option objects.
     */
    data class Params(
        val appId: String,
        val metadata: Map<String, Any>,
        val uMengOption: UMengOption,
        val talkingDataOption: TalkingDataOption,
        val volcengineOption: VolcengineOption,
        val remoteConfigParams: KnewRemoteConfig.Params,
        val locationParams: Location.Params
    ) {
        data class UMengOption(
            var appKey: String? = null,
            var pushSecret: String? = null,
            var defaultConfigXmlResId: Int? = null,
            var onRemoteConfigUpdated: UMRemoteConfig.OnConfigUpdatedListener? = null
        ) {
            /**
             * Only appKey is checked; both null and "" throw.
             */
            fun validate() {
                if (appKey.isNullOrEmpty()) throw IllegalArgumentException("UM appKey must not be empty")
            }
        }

        data class TalkingDataOption(var appId: String? = null, var appIdForAd: String? = null) {
            fun validate() {

            }
        }

        data class VolcengineOption(var appId: String? = null) {
            fun validate() {
            }
        }

        /**
         * Each setter mutates a field and returns this for chaining. build passes the same mutable
         * objects and metadata map, so setter calls after build also change the Params that was
         * already built.
         */
        class Builder {
            private var appId: String? = null
            private val metadata: MutableMap<String, Any> = mutableMapOf()
            private val umOption = UMengOption()
            private val location = Location.Params()
            private val talkingDataOption = TalkingDataOption()
            private val volcengineOption = VolcengineOption()
            /**
             * Starts with empty rule name and version until remoteConfigRule sets them.
             */
            private val remoteConfigParams = KnewRemoteConfig.Params("", "")

            fun appId(appId: String): Builder {
                this.appId = appId
                return this
            }

            /**
             * Calling this again with the same key replaces the earlier value.
             */
            fun metadata(key: String, value: Any): Builder {
                metadata[key] = value
                return this
            }

            fun umAppKey(appKey: String): Builder {
                this.umOption.appKey = appKey
                return this
            }

            fun umPushSecret(pushSecret: String): Builder {
                this.umOption.pushSecret = pushSecret
                return this
            }

            fun umDefaultConfigXmlResId(resId: Int): Builder {
                this.umOption.defaultConfigXmlResId = resId
                return this
            }

            fun umRemoteConfigUpdateListener(listener: UMRemoteConfig.OnConfigUpdatedListener): Builder {
                this.umOption.onRemoteConfigUpdated = listener
                return this
            }

            fun baiduIpLocationAk(ak: String): Builder {
                this.location.ipLocationAk = ak
                return this
            }

            fun baiduIpLocationSk(sk: String): Builder {
                this.location.ipLocationSk = sk
                return this
            }

            fun remoteConfigRule(ruleName: String, ruleVersion: String): Builder {
                remoteConfigParams.ruleName = ruleName
                remoteConfigParams.ruleVersion = ruleVersion
                return this
            }

            fun remoteConfigCompletedListener(onRequestCompletedListener: KnewRemoteConfig.OnRequestCompletedListener): Builder {
                remoteConfigParams.onRequestCompletedListener = onRequestCompletedListener
                return this
            }

            fun talkingDataAppid(appId: String): Builder {
                this.talkingDataOption.appId = appId
                return this
            }

            fun talkingDataAppidForAd(appIdForAd: String): Builder {
                this.talkingDataOption.appIdForAd = appIdForAd
                return this
            }

            fun volcengineOptionAppid(appId: String): Builder {
                this.volcengineOption.appId = appId
                return this
            }

            /**
             * Checks run in this order, and the first failing check throws and stops the rest.
             */
            private fun validateAll() {
                if (appId == null) throw IllegalArgumentException("foundation.settings.appId must not be empty")
                umOption.validate()
                location.validate()
                talkingDataOption.validate()
                volcengineOption.validate()
                remoteConfigParams.validate()
            }

            /**
             * With skipValidation set and no appId given, appId!! throws NullPointerException
             * instead of IllegalArgumentException.
             */
            fun build(skipValidation: Boolean = false): Params {
                if (!skipValidation) {
                    validateAll()
                }
                return Params(
                    appId!!, metadata, umOption, talkingDataOption,
                    volcengineOption, remoteConfigParams, location
                )
            }
        }

    }

    /**
     * The client is created on first access and then reused; Kotlin's default lazy mode creates it
     * only once, even under concurrent access.
     */
    val defaultHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }
}
