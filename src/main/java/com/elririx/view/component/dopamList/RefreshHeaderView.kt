/*
 * A pull-to-refresh header whose look is driven entirely by data binding. The refresh library
 * calls reset, refreshing and complete, and each of these only sets ViewModel.state. The state
 * setter then tells the bound layout to redraw. Pull and position changes are ignored.
 */
package com.elririx.view.component.dopamList

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil

import com.ajguan.library.IRefreshHeader
import com.ajguan.library.State
import com.elririx.view.BR
import com.elririx.view.R
import com.elririx.view.databinding.WidgetRefreshHeaderBinding

class RefreshHeaderView(ctx: Context, attrs: AttributeSet?) : FrameLayout(ctx, attrs), IRefreshHeader {

    constructor(ctx: Context) : this(ctx, null)

    /**
     * Declared above init, so it already exists when init hands it to the binding.
     */
    var viewModel = ViewModel()
    var binding: WidgetRefreshHeaderBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.widget_refresh_header, this, true)
        binding.viewModel = viewModel
    }

    override fun reset() {
        viewModel.state = ViewModel.State.NORMAL
    }

    override fun refreshing() {
        viewModel.state = ViewModel.State.REFRESHING
    }

    override fun pull() {
    }

    override fun onPositionChange(currentPos: Float, lastPos: Float, refreshPos: Float, isTouch: Boolean, state: State) {
    }

    override fun complete() {
        viewModel.state = ViewModel.State.COMPLETE
    }

    class ViewModel : BaseObservable() {

        @get:Bindable
        var state: State = State.NORMAL
            set(value) {
                field = value
                // Without this notification the layout would keep showing the old state.
                notifyPropertyChanged(BR.state)
            }

        /**
         * Inside ViewModel, State means this nested enum, not the imported library State that
         * onPositionChange receives.
         */
        enum class State {
            NORMAL, REFRESHING, COMPLETE
        }
    }
}
