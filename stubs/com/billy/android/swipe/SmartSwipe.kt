// Stand-in for SmartSwipe (com.billy.android.swipe), not served by Maven Central: swipe-back for the
// activities the filter accepts (drag from the left edge area to the right; past a third of the width
// the activity finishes), with a scrim and an edge shadow.
package com.billy.android.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Application
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.abs

object SmartSwipeBack {
    interface ActivitySwipeBackFilter {
        fun onFilter(activity: Activity): Boolean
    }

    /**
     * In this stub the slidingFactor and direction arguments are ignored, so the only gesture is a
     * drag from the left edge to the right and the previous activity does not move. SmartSwipe
     * itself enables the given direction and moves the previous activity by slidingFactor.
     */
    @JvmStatic
    fun activitySlidingBack(application: Application, filter: ActivitySwipeBackFilter?, edgeSize: Int, scrimColor: Int,
                            shadowColor: Int, shadowSize: Int, slidingFactor: Float, direction: Int) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (filter?.onFilter(activity) == false) return
                val decor = activity.window.decorView as ViewGroup
                val content = decor.getChildAt(0)
                if (content == null || content is SwipeBackLayout) return
                decor.removeView(content)
                val layout = SwipeBackLayout(activity, edgeSize, scrimColor, shadowColor, shadowSize)
                layout.addView(content, FrameLayout.LayoutParams(-1, -1))
                decor.addView(layout, 0, FrameLayout.LayoutParams(-1, -1))
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private class SwipeBackLayout(val activity: Activity, val edgeSize: Int, val scrimColor: Int,
                                  val shadowColor: Int, val shadowSize: Int) : FrameLayout(activity) {
        private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
        private val paint = Paint()
        private var downX = 0f
        private var downY = 0f
        private var dragging = false

        init {
            setWillNotDraw(false)
        }

        private val content: View get() = getChildAt(0)

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> { downX = ev.x; downY = ev.y; dragging = false }
                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.x - downX
                    dragging = downX <= edgeSize && dx > touchSlop && dx > 2 * abs(ev.y - downY)
                }
            }
            return dragging
        }

        override fun onTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> { downX = ev.x; downY = ev.y; return downX <= edgeSize }
                MotionEvent.ACTION_MOVE -> {
                    content.translationX = (ev.x - downX).coerceIn(0f, width.toFloat())
                    invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    dragging = false
                    val finish = ev.actionMasked == MotionEvent.ACTION_UP && content.translationX > width / 3f
                    content.animate().translationX(if (finish) width.toFloat() else 0f)
                        .setUpdateListener { invalidate() }
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                if (finish) {
                                    activity.finish()
                                    activity.overridePendingTransition(0, 0)
                                }
                            }
                        }).start()
                }
            }
            return true
        }

        override fun dispatchDraw(canvas: Canvas) {
            val left = content.translationX
            if (left > 0) {
                val alpha = ((scrimColor ushr 24) * (1 - left / width)).toInt()
                paint.shader = null
                paint.color = (alpha shl 24) or (scrimColor and 0xFFFFFF)
                canvas.drawRect(0f, 0f, left, height.toFloat(), paint)
                paint.shader = LinearGradient(left - shadowSize, 0f, left, 0f, shadowColor and 0xFFFFFF, shadowColor, Shader.TileMode.CLAMP)
                canvas.drawRect(left - shadowSize, 0f, left, height.toFloat(), paint)
            }
            super.dispatchDraw(canvas)
        }
    }
}
