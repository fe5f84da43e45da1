/*
 * Gates entry to the app: each start checks a stored privacy-consent flag, shows a consent dialog
 * if it is missing, and once consent is given initialises the app, runs the permission request if
 * it has not been made before, and attaches a splash ad before opening MainActivity. Declining the
 * first dialog leads to a reminder dialog whose exit button closes the activity. Links in both
 * dialogs' text are rebuilt as clickable spans that either reopen the consent dialog or open a web
 * page. The flags splashAdIsShowing and splashAdHasShow are shared by showSplashAd, the ad
 * listener and enterMainActivity so MainActivity never starts while an ad is on screen.
 */
package com.elririx.webbrowser.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil

import com.elririx.lib.ad.AdHub
import com.elririx.lib.ad.SplashSource
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.view.utils.RouteUtils
import com.elririx.view.utils.SystemUtils
import com.elririx.webbrowser.App
import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.DialogSplashBinding
import com.elririx.webbrowser.databinding.DialogSplashPolicyReminderBinding
import com.elririx.webbrowser.utils.MyAppPreferences
import com.elririx.webbrowser.utils.PermissionUtils
import com.orhanobut.logger.Logger

import java.util.Locale

class SplashScreenActivity : AppCompatActivity() {
    // 声明一个成员变量来保存AlertDialog的引用
    private var dialog: AlertDialog? = null

    companion object {
        /**
         * Link target in dialog text that reopens the consent dialog instead of opening a web
         * page.
         */
        const val GO_BACK_DIALOG = "goBackDialog"
    }

    /**
     * Set from the result of AdHub.attachSplashView and cleared by each ad callback; while it is
     * true, enterMainActivity returns without navigating.
     */
    var splashAdIsShowing = false
    /**
     * Set on exposure so that a later onStart does not attach a second ad and goes straight to
     * MainActivity.
     */
    var splashAdHasShow = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        hideInsets()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on creation, so returning to this screen repeats the
        // consent check and the path towards the splash ad.
        showPrivacyPolicyDialogIfNeeded()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun showPrivacyPolicyDialogIfNeeded() {
        val appPreferences = MyAppPreferences(this)
        // Dismisses a dialog left from an earlier pass, such as a repeated onStart or a
        // GO_BACK_DIALOG link tapped in the reminder, so dialogs do not stack.
        dialog?.dismiss()
        // Only the key's presence counts; the stored value is not read.
        if (appPreferences.contains("privacy_policy_accepted")) {
            checkPermissions()
        } else {
            Logger.d("需要显示隐私条款")
            val dialogSplashBinding = DataBindingUtil.inflate<DialogSplashBinding>(
                layoutInflater,
                R.layout.dialog_splash,
                null,
                false
            )
            dialogSplashBinding.tvContent.setLinkTextColor(ResourcesCompat.getColor(resources, R.color.linkColor, theme))
            val privacyPolicyContent = getText(R.string.privacy_policy_content)
            // The string resource keeps its link markup; setTextViewHtml swaps each URLSpan for a
            // custom clickable span.
            setTextViewHtml(dialogSplashBinding.tvContent, privacyPolicyContent)
            // 设置文本对齐 =>中英文换行对齐
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // JUSTIFICATION_MODE_INTER_WORD keeps mixed Chinese and English lines aligned.
                dialogSplashBinding.tvContent.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
            }
            // Declining does not exit yet; it leads to the reminder dialog, which offers a second
            // chance to accept.
            dialogSplashBinding.tvExit.setOnClickListener {
                dialog?.dismiss()
                // 显示个人信息保护指引弹窗
                againShowPrivacyPolicyDialog()
            }
            dialogSplashBinding.tvSure.setOnClickListener {
                dialog?.dismiss()
                // 保存隐私条款
                MyAppPreferences(this).put("privacy_policy_accepted", true)
                checkPermissions()
                Logger.d("用户接受隐私条款")
            }
            // 创建一个Custom Dialog来显示隐私政策
            showDialog(dialogSplashBinding.root)
        }
    }


    private fun againShowPrivacyPolicyDialog() {
        Logger.d("显示个人信息保护指引")
        val dialogSplashPolicyReminderBinding =
            DataBindingUtil.inflate<DialogSplashPolicyReminderBinding>(
                layoutInflater,
                R.layout.dialog_splash_policy_reminder,
                null,
                false
            )
        dialogSplashPolicyReminderBinding.tvContent.setLinkTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.linkColor,
                theme
            )
        )
        dialogSplashPolicyReminderBinding.tvTitle.setText(R.string.privacy_policy_reminder)
        val privacyPolicyReminderContent =
            getText(R.string.personal_information_protection_guidelines)
        setTextViewHtml(
            dialogSplashPolicyReminderBinding.tvContent,
            privacyPolicyReminderContent
        )
        // 设置文本对齐 =>中英文换行对齐
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialogSplashPolicyReminderBinding.tvContent.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
        dialogSplashPolicyReminderBinding.tvExit.setOnClickListener {
            dialog?.dismiss()
            // Leaves without storing acceptance, so the next launch shows the consent dialog
            // again.
            finish()
        }
        dialogSplashPolicyReminderBinding.tvSure.setOnClickListener {
            dialog?.dismiss()
            MyAppPreferences(this).put("privacy_policy_accepted", true)
            checkPermissions()
        }
        // 创建一个Custom Dialog来显示个人信息保护指引
        showDialog(dialogSplashPolicyReminderBinding.root)
    }

    private fun showDialog(view: View) {
        // The new dialog replaces the stored reference, which is why callers dismiss the old one
        // first; together with setCanceledOnTouchOutside below it can only be closed by its own
        // buttons.
        dialog = AlertDialog.Builder(ContextThemeWrapper(this@SplashScreenActivity, R.style.Theme_AppCompat_Light_Dialog))
            .setCancelable(false)
            .create()

        // 点击对话框外部区域时不关闭对话框
        dialog?.setCanceledOnTouchOutside(false)
        // Zero spacing lets the inflated layout fill the dialog edge to edge.
        dialog?.setView(view, 0, 0, 0, 0)
        dialog?.show()
        // 设置对话框的宽度
        // 注意：这需要你在show()之后被调用
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            // Fixed width of 300 dp, converted to pixels for the current screen density.
            width = SystemUtils.dp2px(300, this@SplashScreenActivity)
        }
    }


    /**
     * Replaces one URLSpan with a ClickableSpan covering the same range and flags, whose click
     * checks the span's URL against GO_BACK_DIALOG.
     */
    private fun makeLinkClickable(
        strBuilder: SpannableStringBuilder,
        span: URLSpan
    ) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                Logger.d("Clicked " + span.url)
            if (span.url == GO_BACK_DIALOG) {
                showPrivacyPolicyDialogIfNeeded()
             } else {
                // Any other URL opens in WebDetailNoRightDeleteActivity through RouteUtils.
                RouteUtils.forwardToDetail(
                    this@SplashScreenActivity, span.url, "", false, false,
                    "",
                    100, -1, WebDetailNoRightDeleteActivity::class.java.simpleName
                )
            }
            }

            override fun updateDrawState(ds: TextPaint?) {
                super.updateDrawState(ds)
                // Keeps the link colour set with setLinkTextColor but drops the underline.
                ds?.isUnderlineText = false
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        // Removing the URLSpan leaves the custom span as the only handler for taps on that range.
        strBuilder.removeSpan(span)
    }

    private fun setTextViewHtml(
        text: TextView,
        html: CharSequence
    ) {
        // A mutable copy is needed because spans are added and removed on it.
        val sequence = SpannableStringBuilder(html)
        val urls = sequence.getSpans(
            0, html.length,
            URLSpan::class.java
        )
        // getSpans returns an array, so changing spans on the builder inside this loop does not
        // disturb the iteration.
        for (span in urls) {
            makeLinkClickable(sequence, span)
        }
        text.text = sequence
        // Without LinkMovementMethod, taps on the clickable spans would not reach their onClick.
        text.movementMethod = LinkMovementMethod.getInstance()
    }


    private fun checkPermissions() {
        // Both callers reach this only after consent is present, so app initialisation waits for
        // acceptance.
        App.instance.init()
        // 权限已申请过则直接显示开屏广告
        if (PermissionUtils.hasBeenRequested(this)) {
            showSplashAd()
        } else {
            // The ad step continues from the callback once the permission request completes.
            PermissionUtils.request(this) {
                // 权限申请完毕逻辑
                showSplashAd()
            }
        }
    }

    private fun showSplashAd(){
        if (!splashAdHasShow) {
            // A false result means no ad was attached, and the check at the end of this method
            // then opens MainActivity at once.
            splashAdIsShowing = AdHub.attachSplashView(this, findViewById<ViewGroup>(R.id.container), object : SplashSource.SplashListener {
                // Belongs to this listener; after a click, onDismiss and onError leave navigation
                // to onLpClosed when the landing page closes.
                var hasClicked = false
                override fun onLpClosed(splashSource: SplashSource) {
                    Log.e("asd", "lp_closed")
                    splashAdIsShowing = false
                    // The flag is cleared first, so the guard in enterMainActivity lets this call
                    // through.
                    enterMainActivity()
                    EventTracking.EventBuilder("ad")
                        .addParam("provider", splashSource.provider.model.name.uppercase(
                            Locale.getDefault()
                        ))
                        .addParam("position", splashSource.model.position)
                        .addParam("posId", splashSource.model.posId)
                        .addParam("eventName", "lp_closed")
                        .send(App.instance, true)
                }

                override fun onExposure(splashSource: SplashSource) {
                    Log.e("asd", "exposure")
                    splashAdHasShow = true
                }

                override fun onClick(splashSource: SplashSource) {
                    Log.e("asd", "clicked")
                    hasClicked = true
                }

                override fun onDismiss(splashSource: SplashSource) {
                    Log.e("asd", "dismiss")
                    splashAdIsShowing = false
                    // The click has opened a landing page, so leaving now would skip the
                    // onLpClosed path.
                    if (hasClicked) {
                        return
                    }
                    enterMainActivity()
                    EventTracking.EventBuilder("ad")
                        .addParam("provider", splashSource.provider.model.name.uppercase(
                            Locale.getDefault()
                        ))
                        .addParam("position", splashSource.model.position)
                        .addParam("posId", splashSource.model.posId)
                        .addParam("eventName", "dismiss")
                        .send(App.instance, true)
                }

                override fun onError(splashSource: SplashSource, errorMsg: String) {
                    Log.e("asd", "onError---$errorMsg")
                    splashAdIsShowing = false
                    if (hasClicked) {
                        return
                    }
                    enterMainActivity()
                }
            })
        }
        // Reached with the flag false when no ad was attached or an ad was already exposed
        // earlier; in both cases the user goes straight on.
        if (!splashAdIsShowing) {
            enterMainActivity()
        }
    }

    private fun enterMainActivity() {
        // Guards against navigation while an ad is on screen, including the direct call at the end
        // of showSplashAd.
        if(splashAdIsShowing)return
        startActivity(Intent(this@SplashScreenActivity, MainActivity::class.java))
        finish()
    }

    private fun hideInsets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView: View = window.decorView
            // Keeps the default insets but zeroes the top one, so content draws under the status
            // bar.
            decorView.setOnApplyWindowInsetsListener(View.OnApplyWindowInsetsListener { v, insets ->
                val defaultInsets = v.onApplyWindowInsets(insets)
                defaultInsets.replaceSystemWindowInsets(
                    defaultInsets.systemWindowInsetLeft,
                    0,
                    defaultInsets.systemWindowInsetRight,
                    defaultInsets.systemWindowInsetBottom
                )
            })
            ViewCompat.requestApplyInsets(decorView)
            // A transparent status bar lets the content under it show through.
            window.setStatusBarColor(
                ContextCompat.getColor(
                    this,
                    android.R.color.transparent
                )
            )
        }

    }

    override fun getResources(): Resources {
        return SystemUtils.fixedResource(super.getResources())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back, and Home where it is delivered, is consumed, so the consent and ad flow cannot be
        // left by those keys.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            // 拦截Home键和Back键
            return true // 返回true来拦截事件
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations makes the activity close without a transition.
        overridePendingTransition(0, 0)
    }
}
