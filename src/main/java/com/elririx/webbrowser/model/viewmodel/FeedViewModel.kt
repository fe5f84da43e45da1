/*
 * Builds the main screen's channel feed: a tab bar of the current bottom category's channels, kept
 * in step with a ViewPager of fragments created on demand. Before moving the other widget, the tab
 * listener and the page listener each write MainDataModel.topTabIndex. Each also returns early
 * when the index already matches, so one change does not echo back. Created fragments are cached
 * by position in viewPageFragments, where flushFeed, gotoTop and the app-bar listener find the
 * visible page.
 */
package com.elririx.webbrowser.model.viewmodel

import android.util.Log
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.lib.news.models.NewsChannelModel
import com.elririx.view.main.KuaiShouSdk
import com.elririx.view.main.MainDataModel
import com.elririx.view.main.YiLanSdk
import com.elririx.view.ui.fragment.AppBarWebFragment
import com.elririx.view.ui.fragment.DopamVideoFragment
import com.elririx.view.ui.fragment.basefragment.KnewBaseFragment
import com.elririx.view.umeng.AppSettingsProvider
import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.ActivityMainBinding
import com.elririx.webbrowser.ui.activity.MainActivity
import com.elririx.webbrowser.ui.view.AppBarStateChangeListener
import com.elririx.webbrowser.ui.view.TopTabBarTextView

class FeedViewModel(val activity: MainActivity,
                    val binding: ActivityMainBinding,
                    val mainViewModel: MainViewModel) : BaseObservable(){

    private val viewPageFragments: HashMap<Int, Fragment> = HashMap()
    var manualDragging = false
    /**
     * Computed once, at construction, for the bottom tab current at that time. It is true only
     * when that category has more than one channel: three channels give true, one gives false.
     */
    val isShowTopTabBar = (MainDataModel.configs.newsCategoryModels[MainDataModel.bottomTabIndex].channels.size > 1)

    /**
     * 页面不被销毁的频道标题
     */
    val keepInMemorys = AppSettingsProvider.model?.metadata?.getString("channels_keep_in_memory")?.split(";") ?: ArrayList()

    init {
        // Only DopamVideoFragment pages are affected. A collapsed app bar shows their floating
        // button, a fully expanded one hides it, and states in between change nothing.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                if (state === State.EXPANDED) {
                    operateDopamFloatingBtn(false)
                }
                if (state === State.COLLAPSED) {
                    operateDopamFloatingBtn(true)
                }
            }

            fun operateDopamFloatingBtn(showOrHidden: Boolean) {
                for (fragment in viewPageFragments.values) {
                    if (fragment is DopamVideoFragment) {
                        fragment.showOrHiddenFloatingBtn(showOrHidden)
                    }
                }
            }
        })

        initTopTabBar()
        initViewPager()
        // If the saved index is 0, the first tab is already selected by addTab. This call then
        // goes to onTabReselected and flushFeed rather than to onTabSelected.
        binding.topTabBar.selectTab(binding.topTabBar.getTabAt(MainDataModel.topTabIndex))
        // onTabSelected returns early for the saved index, so the pager is moved to its page here.
        binding.feedGroupLayout.currentItem = MainDataModel.realIndex()
    }

    fun goTheInitialState() {
        // Selecting through the tab bar lets onTabSelected update topTabIndex and the pager first,
        // so the flushFeed below refreshes the first channel's page.
        binding.topTabBar.selectTab(binding.topTabBar.getTabAt(MainDataModel.firstTopTabIndex))
        flushFeed()
    }

    fun flushFeed() {
        // Only KnewBaseFragment pages that are not AppBarWebFragment are refreshed. A page not yet
        // created is absent from the map, so nothing happens.
        if (viewPageFragments.get(MainDataModel.realIndex()) is KnewBaseFragment
            && viewPageFragments.get(MainDataModel.realIndex()) !is AppBarWebFragment) {
            (viewPageFragments.get(MainDataModel.realIndex()) as KnewBaseFragment).reFlush()
        }
    }

    fun gotoTop() {
        // Only AppBarWebFragment pages scroll back to the top; other page types are ignored.
        val f = viewPageFragments.get(MainDataModel.realIndex())
        if (f is AppBarWebFragment) {
            f.goToTop()
        }
    }

    //初始化二级菜单栏
    private fun initTopTabBar() {
        binding.topTabBar.removeAllTabs()
        binding.topTabBar.setSelectedTabIndicatorColor(activity.resources.getColor(R.color.appColor))
        for (channelModel in (MainDataModel.configs.newsCategoryModels[MainDataModel.bottomTabIndex]).channels) {
            val tab = binding.topTabBar.newTab()
            val textView = TopTabBarTextView(activity)
            textView.text = channelModel.title
            tab.customView = textView
            binding.topTabBar.addTab(tab)
        }
        // Selecting a tab moves the pager, while reselecting the current tab refreshes its feed
        // instead of switching.
        binding.topTabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                (tab.customView as TopTabBarTextView).onTabSelected()
                flushFeed()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as TopTabBarTextView).onTabUnselected()
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                Log.e("asd", "onTabSelected")
                (tab.customView as TopTabBarTextView).onTabSelected()
                // This early return also stops the echo from onPageSelected, which stores the new
                // index before it selects the tab.
                if (MainDataModel.topTabIndex == tab.position) {
                    return
                }
                // The old index is kept only to name the previous channel in the event. Tab
                // switches always report manual dragging as true.
                val topTabIndex = MainDataModel.topTabIndex
                MainDataModel.topTabIndex = tab.position
                binding.feedGroupLayout.currentItem = MainDataModel.realIndex()
                EventTracking.EventBuilder("channel_changed")
                    .addParam("forme_tab_name", MainDataModel.realChannelModel(topTabIndex).title)
                    .addParam("to_tab_name", MainDataModel.realChannelModel(MainDataModel.topTabIndex).title)
                    .addParam("is_manual_dragging", "true")
                    .send(activity, true)
            }
        })
    }

    private fun initViewPager() {
        binding.feedGroupLayout.adapter = object : FragmentPagerAdapter(
            activity.supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                // Each page is built on first request and cached by position so the other methods
                // can reach it.
                return viewPageFragments.getOrPut(position) {
                    createFragmentForViewPager(position)
                }
            }

            /**
             * 获取l列表显示的个数
             */
            override fun getCount(): Int {
                return MainDataModel.getPagerSize()
            }

            /**
             * 获取第几个标题
             */
            override fun getPageTitle(position: Int): CharSequence? {
                return MainDataModel.realChannelModel(position).title
            }

            // Pages whose titles are in keepInMemorys skip the superclass call, so they are not
            // detached when scrolled out of range. That list is read from metadata split on
            // semicolons, so "a;b" gives a and b. With no metadata the list is empty and every
            // page is handled normally.
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                if (keepInMemorys.contains(MainDataModel.realChannelModel(position).title)) {
                } else {
                    super.destroyItem(container, position, item)
                }
            }

        }
        binding.feedGroupLayout.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Returns when onTabSelected has already stored this position, so the two
                // listeners do not trigger each other.
                if (MainDataModel.topTabIndex == position) {
                    return
                }
                val topTabIndex = MainDataModel.topTabIndex
                MainDataModel.topTabIndex = position
                binding.topTabBar.selectTab(binding.topTabBar.getTabAt(position))
                EventTracking.EventBuilder("channel_changed")
                    .addParam("forme_tab_name", MainDataModel.realChannelModel(topTabIndex).title)
                    .addParam("to_tab_name", MainDataModel.realChannelModel(MainDataModel.topTabIndex).title)
                    .addParam("is_manual_dragging", manualDragging.toString())
                    .send(activity, true)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The flag is set on DRAGGING and cleared only on IDLE. A swipe that settles onto
                // a new page therefore reports true, while a programmatic currentItem change,
                // which never drags, reports false.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    manualDragging = false
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    manualDragging = true
                }
            }
        })
    }

    private fun createFragmentForViewPager(position: Int): Fragment {
        // The two SDK factories are tried in turn and the first non-null fragment is used. Only
        // when both return null does the channel type pick a built-in fragment: DOPAM gets a video
        // fragment, and any other type gets a web fragment.
        var fragment =
            KuaiShouSdk.createFragmentForViewPager(MainDataModel.realChannelModel(position).type,
                MainDataModel.realChannelModel(position).keyword)
        if (fragment != null) {
            return fragment
        }
        fragment =
            YiLanSdk.createFragmentForViewPager(MainDataModel.realChannelModel(position).type,
                MainDataModel.realChannelModel(position).keyword)
        if (fragment != null) {
            return fragment
        }
        return when (MainDataModel.realChannelModel(position).type) {
            NewsChannelModel.Type.DOPAM -> {
                DopamVideoFragment.create(position, false, false)
            }
            else -> {
                AppBarWebFragment.create(position, 110)
            }
        }
    }
}
