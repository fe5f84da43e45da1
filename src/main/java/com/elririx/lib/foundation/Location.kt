/*
 * Keeps one current location for the app, drawn from up to three sources that init starts: a copy
 * cached in preferences, a one-shot Baidu GIS fix and a Baidu IP lookup. Every source feeds
 * overwrite, which keeps a new value only if its Source rank is at least that of the stored one,
 * and caches fresh network results back to preferences. Readers use value, which returns a fixed
 * default entity until some source succeeds.
 */
package com.elririx.lib.foundation

import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.elririx.lib.foundation.services.baidu.BaiduIpLocationResponseEntity
import com.elririx.lib.foundation.services.baidu.BaiduIpLocationService
import com.elririx.lib.foundation.utils.JsonUtils
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.schedulers.Schedulers

object Location {
    data class Params(
        var ipLocationAk: String? = null,
        var ipLocationSk: String? = null
    ) {
        /**
         * Throws IllegalArgumentException when either key is null or empty; isValid runs the same
         * test without throwing.
         */
        fun validate() {
            if (!isValid()) {
                throw IllegalArgumentException("baidu ak and sk all must not be empty")
            }
        }

        fun isValid(): Boolean {
            return !ipLocationAk.isNullOrEmpty() && !ipLocationSk.isNullOrEmpty()
        }
    }

    const val PREFS_KEY = "foundation.location"

    val value: Entity
        get() = location ?: defaultLocation

    /**
     * The value ranks the sources for overwrite (Default 0, Prefs 1, Ip 2, Gis 3), and the higher
     * number wins.
     */
    enum class Source(val value: Int) {
        Default(0),
        Prefs(1),
        Ip(2),
        Gis(3)
    }

    private val defaultLocation = Entity(
        latitude = 39.900000,
        longitude = 116.300000,
        country = "中国",
        province = "北京市",
        city = "北京市",
        district = "朝阳区",
        source = Source.Default
    )

    /**
     * The preferences copy is read synchronously before the GIS and IP requests start, so it is in
     * place first, and a later network result still outranks it. Method All runs all three
     * branches, and each other method runs one.
     */
    fun init(option: Foundation.Settings.LocationOption) {
        if (option.method == Foundation.Settings.LocationOption.Method.All
            || option.method == Foundation.Settings.LocationOption.Method.Prefs)
        {
            loadPrefs()
        }
        if (option.method == Foundation.Settings.LocationOption.Method.All
            || option.method == Foundation.Settings.LocationOption.Method.Gis)
        {
            initBaiduLocationClient(Foundation.context)
        }
        if (option.method == Foundation.Settings.LocationOption.Method.All
            || option.method == Foundation.Settings.LocationOption.Method.Ip)
        {
            initIpLocation(Foundation.context, option)
        }
    }

    /**
     * Written from the GIS callback and the IP subscriber, through the synchronized overwrite.
     */
    @Volatile private var location: Entity? = null //  写入经 overwrite 同步

    /**
     * Only assigned when init runs the GIS branch; touching it otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var client: LocationClient

    private fun initBaiduLocationClient(ctx: Context) {
        val option = LocationClientOption().apply { setIsNeedAddress(true) }
        client = LocationClient(ctx, option)
        // The listener removes itself and stops the client after its first callback, so GIS
        // positioning runs once per init. An unusable fix is only logged and leaves location
        // unchanged.
        client.registerLocationListener(object: BDAbstractLocationListener() {
            override fun onReceiveLocation(bdLocation: BDLocation?) {
                if (bdLocation != null && bdLocation.isLocationResultEffective()) overwrite(Entity.from(bdLocation))
                Logger.t(TAG).d("GIS定位获取到位置信息 $bdLocation $location")
                client.unRegisterLocationListener(this)
                client.stop()
            }

            override fun onLocDiagnosticMessage(result: Int, code: Int, message: String?) {
                Logger.t(TAG).w("GIS定位结果: result:$result code:$code message:$message")
            }
        })
        Logger.t(TAG).d("开始GIS定位")
        client.start()
    }

    private fun initIpLocation(ctx: Context, option: Foundation.Settings.LocationOption) {
        // requireNotNull throws IllegalArgumentException here if a key is missing, before any
        // request is made.
        val ak = requireNotNull(option.ipLocationAk)
        val sk = requireNotNull(option.ipLocationSk)
        Logger.t(TAG).d("开始IP定位")
        BaiduIpLocationService.create()
            .call(
                ak,
                BaiduIpLocationService.Utils.makeSn(
                    ak,
                    sk
                )
            )
            .subscribeOn(Schedulers.io())
            .map {
                // error throws IllegalStateException, so a non-zero status or missing content
                // reaches the error handler below instead of overwrite.
                if (it.status != 0) error("IP定位失败: ${it.status}")
                if (it.content == null) error("IP定位失败: 无效的内容")
                val point = it.content?.point!!
                val detail = it.content?.address_detail!!
                Entity(
                    latitude = point.y.toDouble(),
                    longitude = point.x.toDouble(),
                    country = "",
                    province = detail.province, city = detail.city, district = detail.district,
                    source = Source.Ip
                )
            }
            .subscribe({
                Logger.t(TAG).d("IP定位获取到位置信息 $it")
                overwrite(it)
            }, {
                Logger.t(TAG).e(it, "IP定位失败")
            })
    }

    @Synchronized internal fun overwrite(newValue: Entity) {
        // A value of equal or higher rank replaces the stored one. With Ip (2) stored, a Gis (3)
        // or another Ip result replaces it, while a Prefs (1) value is dropped.
        if (location == null || (location?.source?.value ?: 0) <= newValue.source.value) {
            location = newValue
            // A value read from preferences is not written back, because it already is the cached
            // copy.
            if (newValue.source != Source.Prefs) {
                writePrefs(newValue)
            }
        }
    }

    private fun writePrefs(value: Entity) {
        try {
            // The cached copy is relabelled Prefs, so once reloaded it ranks below any fresh IP or
            // GIS result.
            val cachedEntity = Entity(
                latitude = value.latitude,
                longitude = value.longitude,
                country = value.country,
                province = value.province, city = value.city, district = value.district,
                source = Source.Prefs
            )
            Foundation.preferences.put(PREFS_KEY, JsonUtils.serialize(cachedEntity))
        } catch (e: Throwable) {
            Logger.t(TAG).e(e, "无法序列化定位信息")
        }
    }

    private fun loadPrefs() {
        try {
            val cached = Foundation.preferences.getString(PREFS_KEY, null)
            if (cached.isNullOrEmpty()) {
                Logger.t(TAG).d("当前没有保存的定位信息")
                return
            }
            Logger.t(TAG).v("加载到缓冲的定位信息: $cached")
            // A parse that yields null throws at !!. That, like any other failure here, is caught
            // below and only logged, leaving location unchanged.
            val entity = JsonUtils.parse(cached, Entity::class.java)!!
            overwrite(entity)
        } catch (e: Throwable) {
            Logger.t(TAG).e(e, "无法从Prefs中反序列化定位信息")
        }
    }

    class GisLocateError(reason: String) : Throwable(reason)

    data class Entity(
        val latitude: Double,
        val longitude: Double,
        val country: String,
        val province: String,
        val city: String,
        val district: String,
        val source: Source
    ) {
        companion object {
            fun from(bdLocation: BDLocation): Entity {
                return Entity(
                    latitude = bdLocation.latitude, longitude = bdLocation.longitude,
                    country = bdLocation.country,
                    province = bdLocation.province, city = bdLocation.city, district = bdLocation.district,
                    source = Source.Gis
                )
            }

            /**
             * Any missing content, point, address detail or name field throws at its !! and
             * becomes a null result.
             */
            fun from(ipEntity: BaiduIpLocationResponseEntity): Entity? {
                return try {
                    Entity(
                        latitude = ipEntity.content!!.point!!.y.toDouble(),
                        longitude = ipEntity.content!!.point!!.x.toDouble(),
                        country = "",
                        province = ipEntity.content!!.address_detail!!.province!!,
                        city = ipEntity.content!!.address_detail!!.city!!,
                        district = ipEntity.content!!.address_detail!!.district!!,
                        source = Source.Ip
                    )
                } catch (e: Throwable) {
                    Logger.t(TAG).e(e, "invalid address entity")
                    null
                }
            }

            /**
             * Returns null instead of throwing when parsing fails.
             */
            fun fromJson(json: String): Entity? {
                return try {
                    JsonUtils.parse(json, Entity::class.java)
                } catch (e: Throwable) {
                    Logger.t(TAG).e(e, "can not parse entity")
                    null
                }
            }
        }
    }
}
