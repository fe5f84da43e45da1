/*
 * Base for the app's screens. onCreate makes the window translucent, turns on dark status-bar
 * icons from API 23, then calls the subclass's initView, which is where each screen builds its UI.
 * binding returns a Lazy that inflates the layout through DataBindingUtil the first time it is
 * read, so reading the binding inside initView is what sets the content view. setupToolbar
 * installs a toolbar whose navigation arrow finishes the screen, and getResources wraps the
 * activity's resources with SystemUtils.fixedResource.
 */
package com.elririx.webbrowser.ui.activity

import android.content.res.Resources
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elririx.view.utils.SystemUtils

abstract class BaseActivity : AppCompatActivity() {
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFormat(PixelFormat.TRANSLUCENT)
        setDarkStatusIcon()
        initView()
    }

    override fun onResume() {
        super.onResume()
    }

    @Suppress("UNUSED")
    protected fun <T : ViewDataBinding> binding(@LayoutRes resId: Int): Lazy<T> = lazy {
        DataBindingUtil.setContentView<T>(this, resId)
    }

    private fun setDarkStatusIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.apply {
                // OR-ing keeps the flags the decor view already has and only adds the
                // light-status-bar flag, which draws dark icons.
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    protected fun setupToolbar(toolbar: Toolbar?) {
        // A null toolbar leaves the action bar untouched.
        toolbar?.let {
            setSupportActionBar(toolbar)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true) //设置返回键可用
                setDisplayUseLogoEnabled(true)
                setDisplayShowTitleEnabled(false)
                setDisplayUseLogoEnabled(false)
            }

            // The navigation icon closes the screen directly, without going through the
            // options-menu home item.
            toolbar.setNavigationOnClickListener { finish() }
        }
    }

    override fun getResources(): Resources {
        return SystemUtils.fixedResource(super.getResources())
    }
}
