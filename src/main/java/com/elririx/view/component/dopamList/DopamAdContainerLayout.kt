package com.elririx.view.component.dopamList

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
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
            // A recycled row drops the previous ad, and an ad view still shown in another row is
            // taken from there, since a view can have only one parent.
            removeAllViews()
            if (value?.adView != null) {
                (value.adView?.parent as? ViewGroup)?.removeView(value.adView)
                addView(value?.adView)
            }
            field = value
        }

}
