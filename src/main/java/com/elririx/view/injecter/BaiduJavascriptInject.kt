/*
 * Injects script into pages of one host so that clicks on its home elements are intercepted and
 * reported to the app through the onEvent callback. startInjecter first installs a
 * window.sendEvent helper, then polls every 500 ms, re-running the override script for two class
 * names until the page reports success or the retry count runs out. Bridge messages are parsed as
 * JsEventData: log messages go to Logger, the success message stops polling, and everything else
 * is passed to onEvent.
 */
package com.elririx.view.injecter

import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.view.component.web.NormalWebViewUtil
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException
import java.util.concurrent.TimeUnit

class BaiduJavascriptInject(normalWebViewUtil: NormalWebViewUtil,
                            val onEvent: (JsEventData)->Unit) : BaseJavaScriptInject(normalWebViewUtil, "jsListener") {

    override val HOST = "cpu.baidu.com"

    companion object {
        const val HomeClickedEvent = "homeClicked"
        const val HomeOnClickInjected = "homeOnClickInjected"

        /**
         * Defines window.sendEvent once per page and forwards to the jsListener interface
         * registered by the base class; the override script relies on it, so it must run first.
         */
        val COMMON_JS = """if (!window.sendEvent) {
    let sendEvent = data => {
        if (window.jsListener !== null && window.jsListener !== undefined) {
            window.jsListener.onJsEvent(data);
        }                    
    }
    window.sendEvent = sendEvent
}"""
        /**
         * The %CLASSNAME% marker is replaced before each run; the window.homeInjected flag turns
         * later runs on the same page into no-ops, and returning false from onclick cancels the
         * element's default action.
         */
        val OVERRIDE_HOME_BY_CLASS = """{
     if (!window.homeInjected) {
         var elements = document.getElementsByClassName('%CLASSNAME%');
         if (elements.length) {
             for (var i = 0; i < elements.length; i++) {
                 elements[i].onclick=function() {
                     sendEvent(JSON.stringify({eventName: 'homeClicked'}));
                     return false;
                 }
             }
             window.homeInjected = true
             console.log('home injected')
             
             window.sendEvent(JSON.stringify({eventName: 'homeOnClickInjected'}))
         } else {
             window.sendEvent(JSON.stringify({eventName: 'log', message: 'Home element not found by class name %CLASSNAME%'}))
         }
     }
 }"""
    }

    private var timerDisposable: Disposable? = null
    var homeInjectSuccess = false
    /**
     * Stops a second interval from starting while one is running; stopTimerInject clears it.
     */
    private var isStartTimerInject = false

    @Throws(IOException::class)
    override fun onEvent(eventData: String) {
        val data = JsonUtils.parse(eventData, JsEventData::class.java)
        when (data.eventName) {
            "log" -> {
                Logger.d("JSLog: ${data.message}")
            }
            HomeOnClickInjected -> {
                // 注入成功，停止尝试寻找注入
                homeInjectSuccess = true
                // The bridge calls this on its own thread; the timer is started and stopped on the main thread.
                AndroidSchedulers.mainThread().scheduleDirect { stopTimerInject() }
            }
            else -> {
                // Because data is a JsEventData, this resolves to the constructor's function
                // property, not to this method.
                onEvent(data)
            }
        }
    }

    fun startInjecter(url: String?) {
        if (!isThisUrl(url)) {
            return
        }
        callJs(COMMON_JS)
        timerInject()
    }

    private var timerInjectRunTimes = 0
    private fun timerInject() {
        if (isStartTimerInject) {
            return
        }
        isStartTimerInject = true
        timerInjectRunTimes = 0
        timerDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The count reaches 11 after eleven ticks, so the twelfth tick, about 6
                    // seconds in, disposes the timer; that tick still runs the scripts below.
                    if (timerInjectRunTimes > 10) {
                        stopTimerInject()
                    }
                    timerInjectRunTimes++
                    callJs(OVERRIDE_HOME_BY_CLASS.replace("%CLASSNAME%", "icon icon-home"))
                    callJs(OVERRIDE_HOME_BY_CLASS.replace("%CLASSNAME%", "_2LOah"))
                }
    }

    private fun stopTimerInject() {
        timerDisposable?.dispose()
        timerDisposable = null
        isStartTimerInject = false
    }

    data class JsEventData(var eventName: String? = null,
                           var message: String? = null)
}
