/*
 * Holds KuaiShou hooks whose initialization does nothing and whose fragment factory returns null
 * for every channel type and keyword.
 */
package com.elririx.view.main

import android.app.Application
import com.elririx.lib.news.models.NewsChannelModel
import com.elririx.view.ui.fragment.basefragment.KnewBaseFragment

object KuaiShouSdk {


    fun initKuaiShou(application: Application) {
    }

    fun createFragmentForViewPager(
        type: NewsChannelModel.Type,
        keyword: String?
    ): KnewBaseFragment? {
        // Callers must handle null here.
        return null
    }


}
