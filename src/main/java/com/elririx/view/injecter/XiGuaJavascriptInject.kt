/*
 * Runs two scripts on each page load of one host. The first hides every element with a given class
 * and reports back once per element. The second stores the current time in milliseconds in
 * localStorage under daily_click_time. The empty onEvent ignores the replies.
 */
package com.elririx.view.injecter

import com.elririx.view.component.web.NormalWebViewUtil

class XiGuaJavascriptInject(normalWebViewUtil: NormalWebViewUtil
): BaseJavaScriptInject(normalWebViewUtil, "jsXiGuaListener") {
    override val HOST: String = "m.ixigua.com"

    companion object {
        /**
         * The lines starting with // sit inside the string, so they are JavaScript comments and
         * never run.
         */
        val NONE_GO_TO_APP_BTN = """            var elements = document.getElementsByClassName('xigua-download');
                            for (var index = 0; index < elements.length; index++) {
                                elements[index].style.display = "none";
                               window.jsXiGuaListener.onJsEvent('西瓜视频注入成功');
                            }
//            var elements = document.getElementsByClassName('xigua-guide-button');
//                            for (var index = 0; index < elements.length; index++) {
//                                elements[index].style.display = "none";
//                               window.jsXiGuaListener.onJsEvent('西瓜视频注入成功');
//                            }               
                            """

        val NONE_GO_TO_APP_BTN_LOCAL_STORAGE =
            """var timestamp = (new Date()).valueOf();
window.localStorage.setItem('daily_click_time',timestamp);"""
    }


    fun startInjecter(url: String?) {
        if (!isThisUrl(url)) {
            return
        }
        callJs(NONE_GO_TO_APP_BTN)
        callJs(NONE_GO_TO_APP_BTN_LOCAL_STORAGE)
    }

    override fun onEvent(eventData: String) {
    }
}
