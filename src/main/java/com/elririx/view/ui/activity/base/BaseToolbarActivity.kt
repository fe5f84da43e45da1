/*
 * Adds toolbar setup for subclasses: setupToolbar makes the toolbar the action bar with an up
 * arrow and no title, and its navigation click calls BaseActivity's deferred finish. A null
 * toolbar leaves everything unchanged.
 */
package com.elririx.view.ui.activity.base

import android.os.Bundle

import androidx.appcompat.widget.Toolbar

abstract class BaseToolbarActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 初始化Toolbar
     */
    protected fun setupToolbar(toolbar: Toolbar?) {
        toolbar?.let {
            setSupportActionBar(it)
            val actionBar = supportActionBar
            actionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayUseLogoEnabled(true)
                it.setDisplayShowTitleEnabled(false)
                it.setDisplayUseLogoEnabled(false)
            }
            toolbar.setNavigationOnClickListener { finish() }
        }
    }
}
