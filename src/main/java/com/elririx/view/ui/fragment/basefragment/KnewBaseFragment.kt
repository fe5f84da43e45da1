/*
 * Base fragment that builds its view once through initView and returns that same view on every
 * later onCreateView, detaching it from any old parent first. Subclasses supply setup in two
 * steps: initDataBefore in onCreate, and initData once, on the first onViewCreated. onResume
 * stamps the start time. onPause reports the state change, then sends the seconds spent on the
 * page under a key made by wordsToPinYin from getPageName.
 */
package com.elririx.view.ui.fragment.basefragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.view.utils.wordsToPinYin
import com.orhanobut.logger.Logger

abstract class KnewBaseFragment : Fragment() {

    /**
     * Kept for the fragment's whole life, so the widgets and the state initData set on them
     * survive when the view is recreated.
     */
    private var cachedView: View? = null
    /**
     * Set before initData runs, so a later onViewCreated with the cached view skips setup.
     */
    private var isDataInited = false

    private var recordTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBefore()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // 判断当前view是否存在, 存在则从父布局移除后复用
        if (cachedView != null){
            // A View can have only one parent, and adding one that is still attached throws, so
            // the reused view is removed from its old container first.
            val parent: ViewGroup? = cachedView!!.parent as? ViewGroup
            parent?.removeView(cachedView)
            Logger.d("onCreateView: Use cached view $this")
        } else {
            cachedView = initView(inflater, container, savedInstanceState)
            Logger.d("onCreateView: Create new view $this")
        }
        return cachedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData sets up the view once; the cached view keeps what it set.
        if (!isDataInited) {
            isDataInited = true
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        recordTime = System.currentTimeMillis()
        EventTracking.onFragmentStateChanged(context!!, getPageName(), EventTracking.State.Resume)
    }

    override fun onPause() {
        super.onPause()
        EventTracking.onFragmentStateChanged(context!!, getPageName(), EventTracking.State.Pause)
        // One parameter, named after the page, carries the value from dealRecordTheTime.
        EventTracking.EventBuilder("tab_active_duration")
                .addParam(wordsToPinYin(getPageName()), dealRecordTheTime())
                .send(context!!, true)

    }

    /**
     * 页面停留时长(秒), 大于等于600秒时按整分钟向下取整
     */
    private fun dealRecordTheTime(): Long {
        // Whole seconds since onResume, e.g. 59999 ms gives 59; from 600 up, integer division
        // rounds down to the minute, so 754 becomes 754/60*60 = 720.
        var time = (System.currentTimeMillis() - recordTime) / 1000
        if (time >= 600) time = time / 60 * 60
        return time
    }

    /**
     * 页面名称
     */
    abstract fun getPageName(): String

    /**
     * 初始化参数
     */
    abstract fun initData()

    /**
     * 在initview前初始化的一些参数
     */
    abstract fun initDataBefore()

    /**
     * 初始化view
     */
    abstract fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    open fun onBackPress(): Boolean{
        return false
    }

    open fun reFlush(){

    }
}
