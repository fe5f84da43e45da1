package com.elririx.lib

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import com.bytedance.applog.AppLog
import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.Location
import com.elririx.lib.foundation.UniqueIds
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.lib.foundation.remote_config.RemoteConfig
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.lib.foundation.utils.ProcessUtils
import com.elririx.lib.news.models.NewsProviderModel
import com.elririx.webbrowser.R
import com.leon.channel.helper.ChannelReaderUtil
import com.tendcloud.tenddata.TCAgent
import com.umeng.cconfig.UMRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Kotlin objects (Channel, UniqueIds, ...) live on across the tests of one sandbox; prefs do not.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("lib.foundation", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        prefs.edit().putString(Channel.PREFS_KEY, "huawei").commit()
        Foundation.preInit(app, "test_app_key")
        Foundation.isOnMainProcess = ProcessUtils.isOnMainProcess(app)
        RemoteConfig.init(R.xml.cloud_config_parms, null)
    }

    @Test
    fun packageChannelAbsent_savedChannelWins() {
        assertNull(ChannelReaderUtil.getChannel(app))
        assertEquals("no_channel", Channel.packageValue)
        assertEquals("huawei", Channel.value)
        assertTrue(Channel.isRelease)
    }

    @Test
    fun deviceIdsAreKeptInPrefs() {
        assertEquals(UniqueIds.uuid, prefs.getString(UniqueIds.PREFS_KEY_UUID, null))
        assertEquals(UniqueIds.uuid, UniqueIds.get(UniqueIds.Id.UUID))
        if (!UniqueIds.isDeviceImei) assertEquals(UniqueIds.imei, prefs.getString(UniqueIds.PREFS_KEY_IMEI, null))
    }

    @Test
    fun gisFixIsCachedInPrefs() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2; longitude = 121.5 }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        Location.init(Foundation.Settings.LocationOption(Foundation.Settings.LocationOption.Method.Gis, null, null))
        shadowOf(Looper.getMainLooper()).idle()
        val cached = JsonUtils.parse(prefs.getString(Location.PREFS_KEY, null), Location.Entity::class.java)
        assertEquals(Location.Source.Prefs, cached.source)
        assertEquals(31.2, cached.latitude, 1e-6)
        assertEquals(121.5, Location.value.longitude, 1e-6)
    }

    @Test
    fun remoteConfigDefaultsParseIntoKotlinModel() {
        val model = RemoteConfig.parse("news_configs", NewsProviderModel::class.java)!!
        assertEquals(NewsProviderModel.NewsProvider.DOPAM, model.majorProvider)
        assertEquals("__all__", model.newsCategoryModels[0].channels[0].keyword)
    }

    @Test
    fun fetchedEventConfigFansOutToListedAdapters() {
        UMRemoteConfig.getInstance().onConfigFetched(mapOf("event_tracking_configs" to
            """{"enabled":true,"adapters":[{"name":"talkingdata","blackList":["blocked"]},{"name":"volcengine"}]}"""))
        TCAgent.pendingEvents.clear()
        AppLog.pendingEvents.clear()
        EventTracking.EventBuilder("shown").addParam("k", 1).send(app)
        EventTracking.EventBuilder("blocked").send(app)
        assertEquals(listOf("shown"), TCAgent.pendingEvents.map { it["eventId"] })
        assertEquals(listOf("shown", "blocked"), AppLog.pendingEvents.map { it.getString("event") })
    }
}
