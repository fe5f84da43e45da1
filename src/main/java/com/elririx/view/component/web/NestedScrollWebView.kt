/*
 * Lets a WebView act as a nested-scrolling child, so a scrolling parent can consume vertical
 * drags. onTouchEvent copies each touch and shifts it by the accumulated offset. On moves it calls
 * startScroller, which offers the delta to the parent through NestedScrollingChildHelper. On M and
 * later, a scroll stream debounced to 50 ms clears inScroll and needToTop once scrolling stops,
 * which lets gotoTop hold the page at the top.
 */
package com.elririx.view.component.web

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.view.MotionEventCompat
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

import java.util.concurrent.TimeUnit

class NestedScrollWebView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NormalWebView(ctx, attrs, defStyleAttr), NestedScrollingChild {
    /**
     * Out-parameters filled by the helper: index 1 holds the vertical distance consumed and the
     * vertical change of this view's position in the window.
     */
    private val mScrollOffset: IntArray = IntArray(2)
    private val mScrollConsumed: IntArray = IntArray(2)
    private var mChildHelper: NestedScrollingChildHelper? = NestedScrollingChildHelper(this)

    /**
     * Total shift applied to touch y since the last ACTION_DOWN, so later events line up with
     * where the parent has moved the view.
     */
    private var mNestedOffsetY: Int = 0
    private var mLastY: Int = 0

    var inScroll: Boolean = false
    private var inTheTop: Boolean = true
    var needToTop = false

    /**
     * mChildHelper is declared above this block, so the overridden setter called here already has
     * its helper. The stream relies on setOnScrollChangeListener, which needs API 23. A view keeps
     * only one such listener, so setting another one elsewhere would stop the reset.
     */
    init {
        isNestedScrollingEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ScrollerObservable(this)
                .debounce(50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    inScroll = false
                    needToTop = false
                }
        }
    }

    fun gotoTop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            needToTop = true
        scrollTo(0, 0)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        inTheTop = scrollY == 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            inScroll = true
            // While needToTop is set, every scroll change, such as one from a fling still running,
            // snaps back to the top until 50 ms pass with no scroll change.
            if (needToTop) {
                scrollTo(0, 0)
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Works on a copy, so the offsets below leave the caller's event unchanged; the copy is
        // recycled before returning.
        val event = MotionEvent.obtain(ev)

        val action = MotionEventCompat.getActionMasked(event)

        if (action == MotionEvent.ACTION_DOWN) {
            mNestedOffsetY = 0
        }

        // Read before the offset, so mLastY and deltaY follow the raw finger position while only
        // the copy passed to super is shifted.
        val eventY = event.y.toInt()

        event.offsetLocation(0f, mNestedOffsetY.toFloat())

        var returnValue = false

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                returnValue = super.onTouchEvent(event)

                mLastY = eventY

                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }

            MotionEvent.ACTION_MOVE -> {
                returnValue = super.onTouchEvent(event)

                // Positive when the finger moves up: moving from y 500 to 480 gives 20.
                val deltaY = mLastY - eventY
                mLastY = eventY
                // At the top, both directions go to the parent; elsewhere only upward drags
                // (deltaY > 0) do, so the page scrolls its own content downward.
                if (inTheTop) {
                    startScroller(event, deltaY, eventY)
                } else if (deltaY > 0) {
                    startScroller(event, deltaY, eventY)
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                returnValue = super.onTouchEvent(event)

                stopNestedScroll()
            }

            else -> returnValue = super.onTouchEvent(event)
        }

        event.recycle()
        return returnValue
    }

    private fun startScroller(event: MotionEvent, deltaY: Int, eventY: Int) {
        var unconsumedDeltaY = deltaY
        // If the parent consumes 12 of a 20 px drag, 8 remain. If that moved this view up 12 px in
        // the window, offset[1] is -12 and mLastY becomes 480 + 12 = 492. A finger held still then
        // reads 492 next time and yields no new delta.
        if (dispatchNestedPreScroll(0, unconsumedDeltaY, mScrollConsumed, mScrollOffset)) {
            unconsumedDeltaY -= mScrollConsumed[1]
            mLastY = eventY - mScrollOffset[1]
            event.offsetLocation(0f, -mScrollOffset[1].toFloat())
            mNestedOffsetY += mScrollOffset[1]
        }

        // The part the parent did not take is offered again after the fact, and any further window
        // movement goes into the same offset bookkeeping.
        if (dispatchNestedScroll(0, mScrollOffset[1], 0, unconsumedDeltaY, mScrollOffset)) {
            event.offsetLocation(0f, mScrollOffset[1].toFloat())

            mNestedOffsetY += mScrollOffset[1]
            mLastY -= mScrollOffset[1]
        }
    }

    /**
     * Every NestedScrollingChild call forwards to the one helper, which remembers the parent found
     * by startNestedScroll until stopNestedScroll.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        mChildHelper!!.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return mChildHelper!!.isNestedScrollingEnabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return mChildHelper!!.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        mChildHelper!!.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return mChildHelper!!.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        return mChildHelper!!.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return mChildHelper!!.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return mChildHelper!!.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return mChildHelper!!.dispatchNestedPreFling(velocityX, velocityY)
    }

    class ScrollerObservable(private val view: NestedScrollWebView) : Observable<Int>() {
        override fun subscribeActual(observer: Observer<in Int>) {
            if (observer != null) {
                val listener = Listener(observer)
                observer.onSubscribe(listener)
                view.setOnScrollChangeListener(listener)
            }
        }
    }

    class Listener(private val observer: Observer<in Int>) : MainThreadDisposable(), View.OnScrollChangeListener {
        override fun onDispose() {
        }

        override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // The emitted value is never read; only the timing of emissions matters to the
            // debounce.
            observer.onNext(0)
        }
    }
}
