/*
 * Keeps the news provider settings parsed from remote config, loading them on first use of the
 * object and again on each reload event.
 */
package com.elririx.lib.news

import com.elririx.lib.foundation.Foundation
import com.elririx.lib.foundation.remote_config.RemoteConfig
import com.elririx.lib.news.models.NewsProviderModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

object NewsProvider {
  private const val REMOTE_CONFIG_KEY = "news_configs"

  var model: NewsProviderModel? = null

  init {
    reload()
    EventBus.getDefault().register(this)
  }

  @Subscribe
  fun onReloadConfig(evt: RemoteConfig.ReloadEvent): Boolean {
    return reload()
  }

  private fun reload(): Boolean {
    // A failed parse sets model to null, so no metadata is written and reload reports false.
    model = RemoteConfig.parse(REMOTE_CONFIG_KEY, NewsProviderModel::class.java)

    model?.let {
      Foundation.setMetadata("major_provider", it.majorProvider.toString())
    }

    return model != null
  }

}
