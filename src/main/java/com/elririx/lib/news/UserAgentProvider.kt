/*
 * Chooses a user agent string for a URL's host from rules parsed from remote config. makeUserAgent
 * returns a cached string for the host or calls matchingRule. matchingRule takes the first rule
 * that lists the host and uses its fixed string, or, for "auto", builds a WebView-style string
 * from device build data plus one part per param. A param's value comes from a device getter for
 * known keys, or else from a weighted random pick that is saved so it is reused later. A reload
 * replaces the rules but leaves cached strings in place.
 */
package com.elririx.lib.news

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.datastore.preferences.core.stringPreferencesKey
import com.elririx.lib.foundation.Preferences
import com.elririx.lib.foundation.remote_config.RemoteConfig
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.lib.foundation.utils.SystemUtils
import com.elririx.lib.news.models.UserAgentRuleModel
import com.elririx.lib.news.models.UserAgentRuleModel.Rule
import com.elririx.lib.news.models.UserAgentRuleModel.WeightedValue
import com.orhanobut.logger.Logger
import kotlin.random.Random
import kotlin.reflect.KFunction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

object UserAgentProvider {
  private const val REMOTE_CONFIG_KEY = "user_agent_configs"

  private const val AUTO = "auto"

  private var model: UserAgentRuleModel? = null

  /**
   * Entries are added only when a rule matches, so a host with no rule is searched again on every
   * call.
   */
  private val cachedUserAgents = mutableMapOf<String, String?>()

  /**
   * Each getter takes a Context and the value list so it can be called through the function-type
   * cast in buildFakedUserAgent; its list argument is ignored.
   */
  private val valueGetter = mutableMapOf<String, KFunction<String>>(
    "NetType" to ::getNetTypeValue,
    "Language" to ::getSystemLanguage,
  )

  init {
    reload()
    EventBus.getDefault().register(this)
  }

  @Subscribe
  fun onReloadConfig(evt: RemoteConfig.ReloadEvent): Boolean {
    return reload()
  }

  private fun reload(): Boolean {
    model = RemoteConfig.parse(REMOTE_CONFIG_KEY, UserAgentRuleModel::class.java)
    Log.e("asd","reloadUserAgent--"+JsonUtils.serialize(model))
    return model != null
  }

  fun makeUserAgent(ctx: Context, url: String): String? {
    val uri = Uri.parse(url)
    val host = uri.host

    if (host.isNullOrEmpty()) {
      Logger.t("news.ua").e("Unknown URL $url")
      return null
    }

    // getOrElse does not store the result; matchingRule writes the cache itself.
    return cachedUserAgents.getOrElse(host) { matchingRule(ctx, host) }
  }

  private fun matchingRule(ctx: Context, host: String): String? {
    val mainRules = model?.rules

    if (mainRules.isNullOrEmpty()) {
      Logger.t("news.ua").w("User agent rule not exists")
      return null
    }

    val rule = mainRules.find { it.hosts.contains(host) }

    if (rule == null) return null

    Logger.d("Use user agent ${rule.userAgent} for $host")

    val userAgent = if (rule.userAgent == AUTO) {
      buildFakedUserAgent(ctx, host, rule)
    } else {
      rule.userAgent
    }
    cachedUserAgents[host] = userAgent
    return userAgent
  }

  private fun buildFakedUserAgent(ctx: Context, host: String, rule: Rule): String {
    val layers = mutableListOf<String>()

    layers.add("Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID}; wv)")

    layers.add("AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0")

    // Each param becomes "key/value". "NetType" and "Language" come from the device, and any other
    // key goes to pickValue.
    val paramParts = rule.params.map { param ->
      "${param.key}/${
        (valueGetter[param.key] as ((Context, List<WeightedValue>) -> String)?)?.invoke(ctx, param.values) ?: pickValue(
          ctx,
          host,
          param.key,
          param.values
        )
      }"
    }

    layers.addAll(paramParts)

    val ua = layers.joinToString(" ")

    Logger.d("Build user agent: $ua")

    return ua
  }

  // DataStore key under which the chosen value of a user agent param is kept
  internal fun generatePrefsKey(host: String, key: String): androidx.datastore.preferences.core.Preferences.Key<String> {
    return stringPreferencesKey("ua.$host.$key")
  }

  private fun pickValue(
    ctx: Context,
    host: String,
    key: String,
    values: List<WeightedValue>
  ): String {
    // This key has the same format as generatePrefsKey, but the value is kept in the foundation
    // Preferences store.
    val prefsKey = "ua.$host.$key"
    val prefs = Preferences(ctx)
    val saved = prefs.getString(prefsKey, null)
    // A saved value is reused only while it is still one of the configured values; otherwise a new
    // value is drawn and overwrites it.
    if (!saved.isNullOrEmpty()) {
      if (values.any { it.value == saved }) {
        return saved
      }
    }

    val generated = randomValue(values)
    prefs.put(prefsKey, generated)
    return generated
  }

  private fun randomValue(values: List<WeightedValue>): String {
    // An empty list yields "", and pickValue stores that too, so the next call draws again.
    if (values.isEmpty()) return ""
    if (values.size == 1) return values[0].value

    val draw = Random.nextFloat()
    // Returns the first value whose cumulative weight exceeds the draw in [0, 1). If none
    // qualifies, the first value is used.
    var sum = 0f
    // With weights 0.2, 0.5 and 0.3 and a draw of 0.6, the running sums are 0.2 and then 0.7, so
    // the second value is returned.
    values.forEach { value ->
      sum += value.weight
      if (draw < sum) {
        return value.value
      }
    }

    return values[0].value
  }

  private fun getNetTypeValue(ctx: Context, values: List<WeightedValue>): String {
    return SystemUtils.connectivityStatusName(ctx)
  }

  private fun getSystemLanguage(ctx: Context, values: List<WeightedValue>): String {
    return SystemUtils.language
  }
}
