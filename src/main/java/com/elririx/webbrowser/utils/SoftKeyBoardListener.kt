/*
 * Detects the soft keyboard opening and closing by checking the window's visible height on every
 * global layout pass. A drop of more than 200 pixels is reported as a show and a rise of more than
 * 200 as a hide, each with the size of the change. After each report the stored height moves to
 * the new value.
 */
package com.elririx.webbrowser.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View

//监听键盘的打开和关闭状态
class SoftKeyBoardListener(activity: Activity) {
    private val rootView: View // activity的根视图
    /**
     * Holds the baseline height. It is 0 until the first layout pass and changes only on the first
     * pass or after a reported change.
     */
    var rootViewVisibleHeight //纪录根视图的显示高度
            = 0
    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)

        fun keyBoardHide(height: Int)
    }


    //获取activity的根视图
    init {
        rootView = activity.window.decorView

        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            //获取当前根视图在屏幕上显示的大小
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            println("" + visibleHeight)
            // On the first pass the baseline equals the visible height, so both differences below
            // are 0 and no callback fires.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
            } else if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度变小超过200，可以看作软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener!!.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                }
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度变大超过200，可以看作软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener!!.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                }
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
        }
    }

    companion object {
        /**
         * The caller keeps no reference. The layout listener captures the instance, so it keeps
         * reporting for as long as the decor view's observer holds it.
         */
        fun setListener(activity: Activity, onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
            val softKeyBoardListener = SoftKeyBoardListener(activity)
            softKeyBoardListener.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
        }
    }
}
