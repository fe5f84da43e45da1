/*
 * Hides one class of page elements on a single host by running a script after each matching page
 * load; the empty onEvent ignores the message the script sends back for each element.
 */
package com.elririx.view.injecter

import com.elririx.view.component.web.NormalWebViewUtil

class MangGuoJavascriptInject(normalWebViewUtil: NormalWebViewUtil
) : BaseJavaScriptInject(normalWebViewUtil, "jsMangGuoListener") {
    override val HOST: String = "m.mgtv.com"

    companion object {
        val NONE_GO_TO_APP_BTN = """var elements = document.getElementsByClassName('mg-app-swip');
               for (var index = 0; index < elements.length; index++) {
                   elements[index].style.display = "none";
                  window.jsMangGuoListener.onJsEvent('芒果台注入成功');
               }"""
    }


    fun startInjecter(url: String?) {
        if (!isThisUrl(url)) {
            return
        }
        callJs(NONE_GO_TO_APP_BTN)
    }

    override fun onEvent(eventData: String) {
    }
}
