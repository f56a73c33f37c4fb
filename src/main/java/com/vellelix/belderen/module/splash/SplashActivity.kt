/*
 * Gates the first launch behind a consent dialog. The agreed flag in PrefsUtils decides whether
 * onCreate goes straight to MainActivity or shows PermissionGuideDialog. The dialog's confirm
 * action stores the flag and then opens MainActivity, and its cancel action finishes the splash
 * without storing anything, so the dialog returns on the next launch.
 */
package com.vellelix.belderen.module.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.vellelix.belderen.R
import com.vellelix.belderen.databinding.ActivitySplashBinding
import com.vellelix.belderen.module.dialog.PermissionGuideDialog
import com.vellelix.belderen.module.main.MainActivity
import prefs.PrefsUtils

/**
 * The launcher. On the first run it asks for consent to the service agreement and the privacy
 * policy; once agreed, this and every later start go straight to MainActivity.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the flag check, so the splash page stays behind the dialog
        // while it is showing.
        DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash)
        if (PrefsUtils.getBoolean(this, KEY_PRIVACY_AGREED, false)) {
            openMain()
            return
        }
        PermissionGuideDialog.newInstance(
            title = getString(R.string.splash_privacy_title),
            message = getString(R.string.splash_privacy_message),
            negative = getString(R.string.splash_privacy_negative),
            positive = getString(R.string.splash_privacy_positive),
            style = PermissionGuideDialog.Style.HOME_PRIVACY,
            cancelAction = { finish() },
            confirmAction = {
                PrefsUtils.putBoolean(this, KEY_PRIVACY_AGREED, true)
                openMain()
            },
        ).showDialog(this)
    }

    private fun openMain() {
        // The splash finishes right after starting MainActivity, so Back from MainActivity does
        // not return here.
        MainActivity.launch(this, showHomeEnterAd = true)
        finish()
    }

    companion object {
        const val KEY_PRIVACY_AGREED = "privacy_agreed"
    }
}
