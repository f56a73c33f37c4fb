/*
 * Sets up the about page to draw edge to edge under a translucent status bar. It then hands the
 * page and view model to the binding and attaches an insets listener to the head bar.
 */
package app.insets

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.vellelix.belderen.databinding.ActivityAboutBinding
import com.vellelix.belderen.module.base.BaseActivity
import statusbar.StatusBarUtils

/**
 * The about page. It draws behind the transparent status bar, so its head bar is padded down by
 * the status bar through PaddingInsetsListener.
 */
class AboutActivity : BaseActivity<ActivityAboutBinding, AboutViewModel>(AboutViewModel::class.java) {

    override fun setupStatusBar() {
        // Passing false lets content draw behind the system bars, which is why the head bar needs
        // inset padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        StatusBarUtils.setTranslucent(this)
        StatusBarUtils.setDarkMode(this)
    }

    override fun bindViewModel() {
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
    }

    override fun initView() {
        val headBar = mViewBinding.headBar
        ViewCompat.setOnApplyWindowInsetsListener(
            headBar,
            PaddingInsetsListener(headBar.paddingLeft, headBar.paddingTop, headBar.paddingRight, headBar.paddingBottom),
        )
    }
}
