/*
 * MainActivity hosts a bottom-tab shell inside flContainer. It keeps three tab fragments (home,
 * mine, QR create) and one shared ScanFragment, and shows one at a time. Each page switch runs one
 * fragment transaction that shows the target, hides the rest and caps them at STARTED, so only the
 * visible page is RESUMED. Requests arrive as intent extras from launch(), read in
 * onActivityCreated and onNewIntent, or as throttled tab clicks, and some clicks also show
 * interstitial ads. The fields currentTab and showingStandalonePage record what is on screen and
 * drive back handling, tab-bar visibility and the content's bottom margin.
 */
package com.vellelix.belderen.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.ahzy.common.module.main.AhzyMainActivity
import com.vellelix.belderen.R
import com.vellelix.belderen.databinding.ActivityMainBinding
import com.vellelix.belderen.databinding.pub.throttleClick
import com.vellelix.belderen.module.create.QrCreateTabPage
import com.vellelix.belderen.module.home.HomePage
import com.vellelix.belderen.module.mine.MineFragment
import com.vellelix.belderen.module.scan.ScanFragment
import com.vellelix.belderen.module.scan.question.ScanQuestionAnswerActivity
import com.vellelix.belderen.util.showDeferredInterstitial
import com.vellelix.belderen.util.putPendingInterstitial
import com.vellelix.belderen.util.showInterstitialAd
import com.vellelix.belderen.util.showPendingInterstitialOnEnter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import statusbar.StatusBarUtils

open class MainActivity : AhzyMainActivity<ActivityMainBinding, MainViewModel>() {
    /**
     * Fetched through ViewModelProvider with the application factory, so the instance is scoped to
     * this activity and outlives configuration changes.
     */
    override val mViewModel: MainViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application),
        )[MainViewModel::class.java]
    }
    /**
     * Indexed by TAB_HOME, TAB_MINE and TAB_QR_CREATE (0..2); the scan page lives in scanFragment
     * because its indices 3 and 4 fall outside this array.
     */
    private val tabFragments = arrayOfNulls<Fragment>(3)
    /**
     * One ScanFragment is reused for the camera, quick and question scenes; only savedScene and
     * the show*Scene call differ.
     */
    private var scanFragment: ScanFragment? = null
    /**
     * Starts at -1 so the first switchTab(TAB_HOME) is not skipped by the same-tab check; the
     * quick-scan page also sets it to TAB_SCAN_QUESTION.
     */
    private var currentTab = -1
    /**
     * Limits the home-enter interstitial to one showing per activity instance.
     */
    private var hasShownHomeEnterAd = false
    /**
     * True while the camera or quick scene is shown without the tab bar; back presses then go to
     * the scan fragment, and the same-tab checks let any tab reopen.
     */
    private var showingStandalonePage = false

    companion object {
        const val TAB_HOME = 0
        const val TAB_MINE = 1
        private const val TAB_QR_CREATE = 2

        /**
         * TAB_SCAN and TAB_SCAN_QUESTION are not indices into tabFragments; they route to scan
         * scenes instead.
         */
        const val TAB_SCAN = 3
        private const val TAB_SCAN_QUESTION = 4
        /**
         * With false, the center scan button opens the camera scene rather than the quick scene.
         */
        private const val FAST_MODE_ENABLED_BY_DEFAULT = false
        private const val EXTRA_TARGET_TAB = "extra_target_tab"
        private const val EXTRA_SHOW_HOME_ENTER_AD = "extra_show_home_enter_ad"
        private const val EXTRA_TARGET_PAGE = "extra_target_page"
        private const val EXTRA_ANSWER_TYPE = "extra_answer_type"

        private const val TARGET_PAGE_QUICK_SCAN = "quick_scan"
        private const val TARGET_PAGE_SCAN_QUESTION = "scan_question"
        private const val TARGET_PAGE_SCAN_ANSWER = "scan_answer"

        private const val TAG_HOME = "main_home"
        private const val TAG_MINE = "main_mine"
        private const val TAG_QR_CREATE = "main_qr_create"
        private const val TAG_SCAN = "main_scan"

        fun launch(
            context: Context,
            targetTab: Int = TAB_HOME,
            showHomeEnterAd: Boolean = false,
            targetPage: String? = null
        ) {
            // CLEAR_TOP with SINGLE_TOP means an existing instance gets the intent in onNewIntent
            // instead of a new activity being stacked.
            val mainIntent = Intent(context, MainActivity::class.java)
            // Falls back to the compat entry when MainActivity cannot be resolved
            val launchIntent = if (context.packageManager.resolveActivity(mainIntent, 0) != null) {
                mainIntent
            } else {
                Intent(context, MainActivityCompat::class.java)
            }
            launchIntent.putExtra(EXTRA_TARGET_TAB, targetTab)
            launchIntent.putExtra(EXTRA_SHOW_HOME_ENTER_AD, showHomeEnterAd)
            launchIntent.putExtra(EXTRA_TARGET_PAGE, targetPage)
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Records a pending interstitial for targetPage; onPostResume later reads it through
            // showPendingInterstitialOnEnter.
            launchIntent.putPendingInterstitial(targetPage)
            context.startActivity(launchIntent)
        }

        private inline fun dispatchNavigationClick(
            crossinline action: () -> Unit,
            view:View
        ) {
            // The navigation action runs before the click is reported to the analytics helper.
            action()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Restoring first lets setupTabs and switchTab reuse fragments the fragment manager
        // recreated, instead of adding duplicates over them.
        restoreManagedFragments()
        setupTabs()
        // A false result (home, unknown tab or the answer activity) falls back to the home tab, so
        // a page always sits beneath.
        if (!handleTargetTab(intent)) {
            switchTab(TAB_HOME)
        }
        // Runs after the page is chosen because the home-enter ad requires currentTab to be
        // TAB_HOME.
        maybeShowHomeEnterAd(intent)

        showInterstitialAd("ad_all", true) { }

    }

    override fun onBackKeyPress() {
        // On a standalone scan page the press is always consumed. The camera scene calls exitScan,
        // any other scene calls exitToHome, and nothing happens if scanFragment is null.
        if (showingStandalonePage) {
            scanFragment?.let { currentScanFragment ->
                if (currentScanFragment.scene == ScanFragment.ScanScene.CAMERA) {
                    currentScanFragment.exitScan()
                } else {
                    currentScanFragment.exitToHome()
                }
            }
            return
        }
        super.onBackKeyPress()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Same routing as onBackKeyPress, for the system back callback.
        if (showingStandalonePage) {
            scanFragment?.let { currentScanFragment ->
                if (currentScanFragment.scene == ScanFragment.ScanScene.CAMERA) {
                    currentScanFragment.exitScan()
                } else {
                    currentScanFragment.exitToHome()
                }
            }
            return
        }
        super.onBackPressed()
    }


    /**
     * Lets content draw under a translucent status bar; it is reapplied after each page switch and
     * in onResume.
     */
    private fun applyImmersiveStatusBar() {
        StatusBarUtils.setTranslucent(this)
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        StatusBarUtils.setDarkMode(this)
    }

    private fun hideInactiveManagedFragments(
        transaction: FragmentTransaction,
        active: Fragment,
    ) {
        // distinct keeps a fragment that is present in both sources from being handled twice.
        val allFragments = (tabFragments.filterNotNull() + listOfNotNull(scanFragment)).distinct()
        allFragments
            .filter { it !== active && it.isAdded }
            .forEach { fragment ->
                transaction.hide(fragment)
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
    }

    private fun hideLegacyScanTabIfPresent() {
        // Resolves the id by name at runtime; 0 means the layout has no such view, so there is
        // nothing to hide.
        val legacyScanTabId = resources.getIdentifier("tabScan", "id", packageName)
        if (legacyScanTabId == 0) {
            return
        }
        findViewById<View>(legacyScanTabId)?.apply {
            visibility = View.GONE
            isEnabled = false
            setOnClickListener(null)
        }
    }

    private fun maybeShowHomeEnterAd(intent: Intent?) {
        if (hasShownHomeEnterAd || intent?.getBooleanExtra(EXTRA_SHOW_HOME_ENTER_AD, false) != true) return
        // The extra is removed as soon as it is read, so a re-delivered intent does not retrigger
        // it. Because removal comes before the page check, a request that arrives while off the
        // home tab is dropped, not deferred.
        intent.removeExtra(EXTRA_SHOW_HOME_ENTER_AD)
        if (showingStandalonePage || currentTab != TAB_HOME) return

        hasShownHomeEnterAd = true
        // Also refuses a finishing or destroyed activity before the flag is acted on.
        if (isFinishing || isDestroyed || showingStandalonePage || currentTab != TAB_HOME) {
            return
        }

        showInterstitialAd("ad_interstitial_home_enter")
    }

    private fun onTabClicked(index: Int) {
        // A repeat tap on the current tab is ignored unless a standalone page is covering it;
        // other taps go through the ad-backed path.
        if (!showingStandalonePage && index == currentTab) {
            return
        }
        selectTab(index, true)
    }

    private fun showQuickScanPage() {
        val transaction = supportFragmentManager.beginTransaction()
        val targetScanFragment = showScanFragment(transaction)
        hideInactiveManagedFragments(transaction, targetScanFragment)
        // The scene is stored before the start call. When the fragment's view does not exist yet,
        // only savedScene is set.
        targetScanFragment.savedScene = ScanFragment.ScanScene.QUICK
        targetScanFragment.view?.let {
            targetScanFragment.showQuickScene()
        }
        // Only the scan fragment is raised to RESUMED. commitAllowingStateLoss keeps a switch made
        // after state saving from throwing, at the cost of losing it on restore.
        transaction.setMaxLifecycle(targetScanFragment, Lifecycle.State.RESUMED)
        transaction.commitAllowingStateLoss()

        // The quick scene reuses TAB_SCAN_QUESTION as its tab value, while showingStandalonePage
        // keeps the question tab selectable again.
        currentTab = TAB_SCAN_QUESTION
        showingStandalonePage = true
        setContentAvoidTab(false)
        setBottomTabVisible(false)
        applyImmersiveStatusBar()
    }

    private fun showScanQuestionPage() {
        // Skips the work when the question page is already shown with the tab bar; coming from
        // quick scan passes because that page is standalone.
        if (showingStandalonePage || currentTab != TAB_SCAN_QUESTION) {
            val transaction = supportFragmentManager.beginTransaction()
            val targetScanFragment = showScanFragment(transaction)
            hideInactiveManagedFragments(transaction, targetScanFragment)
            targetScanFragment.savedScene = ScanFragment.ScanScene.QUESTION
            targetScanFragment.view?.let {
                targetScanFragment.showQuestionScene()
            }
            transaction.setMaxLifecycle(targetScanFragment, Lifecycle.State.RESUMED)
            transaction.commitAllowingStateLoss()
            currentTab = TAB_SCAN_QUESTION
            // Unlike the camera and quick scenes, the question page keeps the bottom bar and
            // highlights its own tab.
            showingStandalonePage = false
            setContentAvoidTab(true)
            setBottomTabVisible(true)
            updateTabUI(TAB_SCAN_QUESTION)
            applyImmersiveStatusBar()

        }
    }

    private fun showScannerPage() {
        val transaction = supportFragmentManager.beginTransaction()
        val targetScanFragment = showScanFragment(transaction)
        hideInactiveManagedFragments(transaction, targetScanFragment)
        targetScanFragment.savedScene = ScanFragment.ScanScene.CAMERA
        targetScanFragment.view?.let {
            targetScanFragment.showCameraScene()
        }
        transaction.setMaxLifecycle(targetScanFragment, Lifecycle.State.RESUMED)
        transaction.commitAllowingStateLoss()

        // currentTab is left unchanged, so it still names the page that was shown before the
        // camera.
        showingStandalonePage = true
        setContentAvoidTab(false)
        setBottomTabVisible(false)
        applyImmersiveStatusBar()
    }

    private fun openDefaultScanEntry() {
        if (FAST_MODE_ENABLED_BY_DEFAULT) {
            showQuickScanPage()
        } else {
            showScannerPage()
        }
    }

    private fun restoreManagedFragments() {
        val existingFragments = supportFragmentManager.fragments
        // The tag lookup comes first; the fallback takes the last fragment of the matching type
        // when the tag is absent.
        tabFragments[TAB_HOME] = supportFragmentManager.findFragmentByTag(TAG_HOME)
            ?: existingFragments.lastOrNull { it is HomePage }
        tabFragments[TAB_MINE] = supportFragmentManager.findFragmentByTag(TAG_MINE)
            ?: existingFragments.lastOrNull { it is MineFragment }
        tabFragments[TAB_QR_CREATE] = supportFragmentManager.findFragmentByTag(TAG_QR_CREATE)
            ?: existingFragments.lastOrNull { it is QrCreateTabPage }
        scanFragment = supportFragmentManager.findFragmentByTag(TAG_SCAN) as? ScanFragment
            ?: (existingFragments.lastOrNull { it is ScanFragment } as? ScanFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveStatusBar()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see this intent. A false result here leaves the
        // current page as it is rather than falling back to home.
        setIntent(intent)
        handleTargetTab(intent)
        maybeShowHomeEnterAd(intent)
    }

    override fun onPostResume() {
        super.onPostResume()

        // showDeferredInterstitial runs only when showPendingInterstitialOnEnter returns false.
        if (!showPendingInterstitialOnEnter()) {
            showDeferredInterstitial()
        }
    }

    override fun onResume() {
        super.onResume()
        applyImmersiveStatusBar()
    }

    private inline fun setNavigationClickListener(view: View, crossinline action: () -> Unit) {
        view.throttleClick({ dispatchNavigationClick(action, it) }, null)
    }

    /**
     * EXTRA_TARGET_PAGE takes precedence over EXTRA_TARGET_TAB. Returns false for TAB_HOME, an
     * unknown tab or the scan-answer page (an activity of its own), so the caller decides the page
     * below.
     */
    private fun handleTargetTab(intent: Intent?): Boolean {
        when (intent?.getStringExtra(EXTRA_TARGET_PAGE)) {
            TARGET_PAGE_QUICK_SCAN -> {
                showQuickScanPage()
                return true
            }
            TARGET_PAGE_SCAN_QUESTION -> {
                showScanQuestionPage()
                return true
            }
            TARGET_PAGE_SCAN_ANSWER -> {
                // Maps the answer-type extra through fromKey and forwards its key to the answer
                // activity under the same extra name.
                val answerType = ScanQuestionAnswerActivity.AnswerType.fromKey(
                    intent?.getStringExtra(EXTRA_ANSWER_TYPE)
                )
                startActivity(
                    Intent(this, ScanQuestionAnswerActivity::class.java)
                        .putExtra(
                            EXTRA_ANSWER_TYPE,
                            answerType.key,
                        )

                )
                // Returns false so that, on first creation, the home tab is shown under the answer
                // activity.
                return false
            }
        }
        // A null intent or a missing extra yields TAB_HOME and thus false. For example, targetTab
        // = 3 (TAB_SCAN) opens the camera scene and returns true.
        when (intent?.getIntExtra(EXTRA_TARGET_TAB, TAB_HOME) ?: TAB_HOME) {
            TAB_MINE -> selectTab(TAB_MINE)
            TAB_QR_CREATE -> selectTab(TAB_QR_CREATE)
            TAB_SCAN_QUESTION -> showScanQuestionPage()
            TAB_SCAN -> showScannerPage()
            else -> return false
        }
        return true
    }

    private fun selectTabImmediately(index: Int) {
        // Indices outside these five values are ignored.
        when (index) {
            TAB_HOME, TAB_MINE, TAB_QR_CREATE -> switchTab(index)
            TAB_SCAN_QUESTION -> showScanQuestionPage()
            TAB_SCAN -> showScannerPage()
        }
    }

    /**
     * Set while a tab-switch ad is in progress and cleared only in that ad's callback; meanwhile,
     * further ad-backed selections are dropped, tab switch included.
     */
    private var isTabSwitchAdShowing = false

    fun selectTab(index: Int, withAd: Boolean = false) {
        // Only these four indices get an ad; TAB_SCAN switches immediately even with withAd set.
        if (withAd && index in arrayOf(TAB_HOME, TAB_MINE, TAB_QR_CREATE, TAB_SCAN_QUESTION)) {
            selectTabThenShowInterstitial(index)
            return
        }
        selectTabImmediately(index)
    }

    private  fun selectTabThenShowInterstitial(index: Int) {
        if (isTabSwitchAdShowing) return
        // Repeats the same-tab guard so that no ad shows for a no-op switch.
        if (!showingStandalonePage && index == currentTab) return
        isTabSwitchAdShowing = true
        // The page switches before the ad is requested, so the ad appears over the new page.
        selectTabImmediately(index)
        showInterstitialAd(
            "ad_interstitial_navigation_tab",
        ) {
            isTabSwitchAdShowing = false
        }
    }

    private fun setBottomTabVisible(visible: Boolean) {
        mViewBinding.flTabBarContainer.isVisible = visible
    }

    private fun setContentAvoidTab(avoidTab: Boolean) {
        val layoutParams = mViewBinding.flContainer.layoutParams
        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // A 74dp bottom margin keeps content clear of the visible tab bar; the margin is 0 when
        // the bar is hidden. If the layout params are not margin params, nothing changes.
        val nextBottomMargin = if (avoidTab) {
            resources.getDimensionPixelSize(R.dimen.dp_74)
        } else {
            0
        }
        // Skips the layoutParams reassignment, and the relayout it triggers, when the margin
        // already matches.
        if (marginLayoutParams.bottomMargin == nextBottomMargin) {
            return
        }
        marginLayoutParams.bottomMargin = nextBottomMargin
        mViewBinding.flContainer.layoutParams = marginLayoutParams
    }

    private fun setupTabs() {
        hideLegacyScanTabIfPresent()

        setNavigationClickListener(mViewBinding.tabHome) {
            onTabClicked(TAB_HOME)
        }
        setNavigationClickListener(mViewBinding.tabScanQuestion) {
            selectTab(TAB_SCAN_QUESTION, true)
        }
        setNavigationClickListener(mViewBinding.tabScanCenter) {
            onCenterScanClicked()
        }
        // Both center views share one handler; the touch view is brought to the front so it gets
        // taps where views overlap.
        setNavigationClickListener(mViewBinding.tabScanCenterTouch) {
            onCenterScanClicked()
        }
        mViewBinding.tabScanCenter.apply {
            isClickable = true
            isFocusable = true
        }
        mViewBinding.tabScanCenterTouch.apply {
            isClickable = true
            isFocusable = true
            bringToFront()
        }
        setNavigationClickListener(mViewBinding.tabQrCreate) {
            onTabClicked(TAB_QR_CREATE)
        }
        setNavigationClickListener(mViewBinding.tabMine) {
            onTabClicked(TAB_MINE)
        }
    }

    /**
     * Creates the scan fragment on first use and adds it with TAG_SCAN so restoreManagedFragments
     * can find it later; an existing one is just shown.
     */
    private fun showScanFragment(transaction: FragmentTransaction): ScanFragment {
        val targetScanFragment = scanFragment
        if (targetScanFragment == null) {
            return ScanFragment().also {
                scanFragment = it
                transaction.add(R.id.flContainer, it, TAG_SCAN)
            }
        }
        transaction.show(targetScanFragment)
        return targetScanFragment
    }

    private fun switchTab(index: Int) {
        // Accepts only 0..2, so scan indices never reach the tab-fragment path.
        if (index !in tabFragments.indices) return
        if (!showingStandalonePage && index == currentTab) return

        val transaction = supportFragmentManager.beginTransaction()
        // An existing fragment is shown; otherwise a new one is created, stored and added under
        // its tag in the same transaction.
        val targetFragment = tabFragments[index]?.also {
            transaction.show(it)
        } ?: when (index) {
            TAB_HOME -> HomePage()
            TAB_MINE -> MineFragment()
            TAB_QR_CREATE -> QrCreateTabPage()
            else -> return
        }.also {
            tabFragments[index] = it
            transaction.add(R.id.flContainer, it, tabTag(index))
        }

        hideInactiveManagedFragments(transaction, targetFragment)
        transaction.setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
        transaction.commitAllowingStateLoss()

        currentTab = index
        showingStandalonePage = false
        // The home page hides the bottom bar and margin. For example, switchTab(TAB_MINE) sets a
        // 74dp margin, shows the bar and highlights index 1.
        val showNavigation = index != TAB_HOME
        setContentAvoidTab(showNavigation)
        setBottomTabVisible(showNavigation)
        updateTabUI(index)
        applyImmersiveStatusBar()
    }

    /**
     * These tags are what restoreManagedFragments looks up; switchTab calls this only with indices
     * 0..2.
     */
    private fun tabTag(index: Int): String = when (index) {
        TAB_HOME -> TAG_HOME
        TAB_MINE -> TAG_MINE
        TAB_QR_CREATE -> TAG_QR_CREATE
        else -> error("Unsupported tab index: $index")
    }

    /**
     * The selected tab gets its own icon and the primary color; every other tab gets its alternate
     * icon and the uplift color. Passing TAB_SCAN_QUESTION highlights the question tab.
     */
    private fun updateTabUI(selected: Int) {
        val colorPrimary = ContextCompat.getColor(this, R.color.baseui_color_primary)
        val colorUnpressed = ContextCompat.getColor(this, R.color.baseui_color_uplift_icon)

        mViewBinding.ivTabHome.setImageResource(
            if (selected == TAB_HOME) R.drawable.dh else R.drawable.dh_pre)
        mViewBinding.tvTabHome.setTextColor(
            if (selected == TAB_HOME) colorPrimary else colorUnpressed)

        mViewBinding.ivTabScanQuestion.setImageResource(
            if (selected == TAB_SCAN_QUESTION) R.drawable.sm else R.drawable.sm_dj)
        mViewBinding.tvTabScanQuestion.setTextColor(
            if (selected == TAB_SCAN_QUESTION) colorPrimary else colorUnpressed)

        mViewBinding.ivTabQrCreate.setImageResource(
            if (selected == TAB_QR_CREATE) R.drawable.sc else R.drawable.sc_pre)
        mViewBinding.tvTabQrCreate.setTextColor(
            if (selected == TAB_QR_CREATE) colorPrimary else colorUnpressed)

        mViewBinding.ivTabMine.setImageResource(
            if (selected == TAB_MINE) R.drawable.dh2 else R.drawable.dh2_pre)
        mViewBinding.tvTabMine.setTextColor(
            if (selected == TAB_MINE) colorPrimary else colorUnpressed)
    }

    fun onCenterScanClicked() {
        openDefaultScanEntry()
    }

    /**
     * Same action as the no-argument overload; the View parameter matches the signature an
     * android:onClick handler needs.
     */
    fun onCenterScanClicked(view: View) {
        openDefaultScanEntry()
    }
}
