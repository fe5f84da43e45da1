package com.elririx.view.component.dopamList

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.orhanobut.logger.Logger

/**
 * Host layout for ads that come with their own view, fed by setting dopamItemModel.
 */
class DopamAdContainerLayout : FrameLayout {

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int): super(ctx, attrs, defStyleAttr)

    var dopamItemModel: DopamItemModel? = null
        set(value) {
            // Logs at error level on every assignment, including null.
            Logger.e("dopam源 加入View广告")
            // Only items carrying an adView add a child; earlier children are not removed here, so
            // reassigning stacks views.
            if (value?.adView != null) {
                addView(value?.adView)
            }
            field = value
        }

}
