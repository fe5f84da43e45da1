// Stand-in for EasyRefreshLayout (com.ajguan.library), not served by Maven Central: a pull-to-refresh
// layout whose content is its first non-header child. Pulling down at the top of the content (when
// enabled) or autoRefresh() shows the header refreshing and calls EasyEvent.onRefreshing();
// refreshComplete() shows the header complete and resets it 500 ms later. Only LoadModel.NONE is
// used by the callers, so the layout starts no load-more of its own.
package com.ajguan.library

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

enum class State { RESET, PULL, REFRESHING, COMPLETE }

enum class LoadModel { NONE, COMMON_MODEL, ADVANCE_MODEL }

interface IRefreshHeader {
    fun reset()
    fun pull()
    fun refreshing()
    fun onPositionChange(currentPos: Float, lastPos: Float, refreshPos: Float, isTouch: Boolean, state: State)
    fun complete()
}

class EasyRefreshLayout @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : ViewGroup(ctx, attrs) {

    interface EasyEvent {
        fun onLoadMore()
        fun onRefreshing()
    }

    companion object {
        private const val SHOW_COMPLETED_TIME = 500L
        private const val DRAG_RATE = 2f
    }

    private val events = mutableListOf<EasyEvent>()
    private var headerView: View? = null
    private var enablePullToRefresh = true
    var loadModel = LoadModel.COMMON_MODEL
        private set
    var state = State.RESET
        private set
    private var offset = 0
    private var downY = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(ctx).scaledTouchSlop
    private val handler = Handler(Looper.getMainLooper())
    private val resetRunnable = Runnable { reset() }

    private val header get() = headerView as? IRefreshHeader
    private val refreshPos get() = headerView?.measuredHeight ?: 0
    private val content: View?
        get() = (0 until childCount).asSequence().map { getChildAt(it) }.firstOrNull { it !== headerView }

    fun setEnablePullToRefresh(enable: Boolean) {
        enablePullToRefresh = enable
    }

    fun setLoadMoreModel(model: LoadModel) {
        loadModel = model
    }

    fun addEasyEvent(event: EasyEvent) {
        events.add(event)
    }

    fun setRefreshHeadView(view: View) {
        require(view is IRefreshHeader) { "The refresh header must implement IRefreshHeader" }
        headerView?.let { removeView(it) }
        headerView = view
        addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Refreshes as if pulled past the header, also when pulling is disabled. */
    fun autoRefresh() {
        if (state == State.REFRESHING) return
        handler.removeCallbacks(resetRunnable)
        dragging = false
        startRefreshing()
    }

    fun refreshComplete() {
        if (state != State.REFRESHING) return
        state = State.COMPLETE
        header?.complete()
        handler.postDelayed(resetRunnable, SHOW_COMPLETED_TIME)
    }

    private fun startRefreshing() {
        state = State.REFRESHING
        moveTo(refreshPos, false)
        header?.refreshing()
        events.toList().forEach { it.onRefreshing() }
    }

    private fun reset() {
        state = State.RESET
        moveTo(0, false)
        header?.reset()
    }

    private fun moveTo(pos: Int, isTouch: Boolean) {
        val last = offset
        offset = pos
        header?.onPositionChange(pos.toFloat(), last.toFloat(), refreshPos.toFloat(), isTouch, state)
        requestLayout()
    }

    private fun contentOffset() = when {
        dragging -> offset
        state == State.REFRESHING || state == State.COMPLETE -> refreshPos
        else -> 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY)
        headerView?.measure(w, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        content?.measure(w, MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = paddingTop + contentOffset()
        headerView?.let { it.layout(paddingLeft, top - it.measuredHeight, paddingLeft + it.measuredWidth, top) }
        content?.let { it.layout(paddingLeft, top, paddingLeft + it.measuredWidth, top + it.measuredHeight) }
    }

    /** Follows a gesture until it is a downward pull at the top of the content; true from then on. */
    private fun trackPull(ev: MotionEvent): Boolean {
        if (!enablePullToRefresh || (state != State.RESET && !dragging)) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging && ev.y - downY > touchSlop && content?.canScrollVertically(-1) != true) {
                dragging = true
                state = State.PULL
                header?.pull()
            }
        }
        return dragging
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = trackPull(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // A gesture no child took comes here from its start, so it is followed here as well
        if (!dragging) return trackPull(ev) || (enablePullToRefresh && state == State.RESET)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> moveTo(((ev.y - downY) / DRAG_RATE).toInt().coerceAtLeast(0), true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val pulledFarEnough = refreshPos in 1..offset
                dragging = false
                if (pulledFarEnough) startRefreshing() else reset()
            }
        }
        return true
    }
}
