/*
 * Holds YiLan hooks whose init and preload do nothing and whose factory returns null, while any
 * object counts as a short fragment.
 */
package com.elririx.view.main

import android.app.Application
import com.elririx.lib.news.models.NewsChannelModel
import com.elririx.view.ui.fragment.basefragment.KnewBaseFragment

object YiLanSdk {
    fun initYiLan(application: Application) {
    }

    fun createFragmentForViewPager(
        type: NewsChannelModel.Type,
        keyword: String?
    ): KnewBaseFragment? {
        return null
    }

    fun preLoadYiLanVideo() {
    }

    fun isYiLanShortFragment(obj: Any): Boolean {
        // Returns true for every argument, whatever its type.
        return true
    }
}
