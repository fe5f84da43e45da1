/*
 * Fills the extra tab bar with a fixed list of news sites. Tapping a tab opens that site's URL
 * through MainViewModel and sends a click tracking event.
 */
package com.elririx.webbrowser.model.viewmodel

import androidx.databinding.BaseObservable
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.webbrowser.databinding.ActivityMainBinding
import com.elririx.webbrowser.ui.activity.MainActivity

class ExtraTabBarViewModel(
    val activity: MainActivity,
    val binding: ActivityMainBinding,
    val mainViewModel: MainViewModel
) : BaseObservable() {

    /**
     * LinkedHashMap keeps insertion order, so the tabs appear in the order they are listed here.
     */
    private val siteUrls = LinkedHashMap<String, String>().apply {
        this["人民网"] = "http://m.people.cn/"
        this["新华网"] = "http://www.xinhuanet.com/"
        this["央视网"] = "https://www.cctv.com/"
        this["网信网"] = "http://wap.cac.gov.cn"
        this["中国网"] = "http://m.china.com.cn"
        this["光明网"] = "http://m.gmw.cn"
    }

    init {
        initTopTabBar()
    }

    private fun initTopTabBar() {
        // Clearing first stops a repeated call from adding the sites twice.
        binding.extraTabBar.removeAllTabs()
        siteUrls.forEach { site ->
            binding.extraTabBar.newTab().let { tab ->
                tab.text = site.key
                val targetUrl = site.value
                // The listener is set on the tab's view rather than on TabLayout selection, so
                // tapping an already selected tab still opens its site.
                tab.view.setOnClickListener { _ ->
                    mainViewModel.startSearchWithUrl(targetUrl)
                    EventTracking.EventBuilder("click_ming_railway_station")
                        .addParam("num", "1")
                        .addParam("name", site.key)
                        .send(activity, true)
                }
                binding.extraTabBar.addTab(tab)
            }
        }
    }
}
