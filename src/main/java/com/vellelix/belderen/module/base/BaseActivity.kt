/*
 * Gives every activity page a data-binding layout chosen from its binding type, an activity-scoped
 * view model of the given class and a shared head bar. onCreate builds the binding and the view
 * model before any hook runs, so every hook can use mViewBinding and mViewModel. showTitle and
 * titleText may be set before that, because applyHeadBar returns early until the binding exists
 * and onCreate applies them once. A page that sets pendingUpdate to false stops later onPageResume
 * calls.
 */
package com.vellelix.belderen.module.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.vellelix.belderen.R

/**
 * Base of the app's pages. The layout is the one named by VB (see bindingLayoutId), so a page
 * declares none. onCreate calls the hooks in this order: setupStatusBar, bindViewModel, initData,
 * initView, bindListeners, initObserver; onResume calls onPageResume while pendingUpdate is set.
 */
abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel>(
    private val viewModelClass: Class<VM>,
) : AppCompatActivity() {

    lateinit var mViewBinding: VB
    lateinit var mViewModel: VM

    /** True once onCreate has run every hook. */
    var isInitialized = false

    /** Whether onPageResume runs on the next resume; a page clears it once it has refreshed. */
    var pendingUpdate = true

    /** Visibility of the head bar's title (view_head_bar's tvHeadTitle). */
    var showTitle = true
        set(value) {
            field = value
            applyHeadBar()
        }

    /** Text of the head bar's title; null leaves whatever the layout shows. */
    var titleText: CharSequence? = null
        set(value) {
            field = value
            applyHeadBar()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DataBindingUtil.setContentView(this, bindingLayoutId(this, BaseActivity::class.java))
        // Lets LiveData read by layout expressions update the views while the activity is active.
        mViewBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this)[viewModelClass]
        // The head bar's back button goes back unless the page sets its own listener.
        mViewBinding.root.findViewById<View>(R.id.ivBack)?.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Applies a title or visibility set before onCreate; later changes go through the setters.
        applyHeadBar()
        setupStatusBar()
        bindViewModel()
        initData()
        initView()
        bindListeners()
        initObserver()
        // Set only after initObserver returns, so it stays false if any hook throws.
        isInitialized = true
    }

    override fun onResume() {
        super.onResume()
        // pendingUpdate starts true, so the first resume after onCreate always calls onPageResume.
        if (pendingUpdate) onPageResume()
    }

    fun setPageTitle(title: String) {
        titleText = title
    }

    private fun applyHeadBar() {
        if (!::mViewBinding.isInitialized) return
        // A layout without the head bar's title view is left alone.
        val title = mViewBinding.root.findViewById<TextView>(R.id.tvHeadTitle) ?: return
        titleText?.let { title.text = it }
        title.isVisible = showTitle
    }

    /** Status bar look (StatusBarUtils). */
    protected open fun setupStatusBar() {}

    /** Variables of the layout (page, viewModel). */
    protected open fun bindViewModel() {}

    /** Reads the intent and the page's data. */
    protected open fun initData() {}

    /** Sets up the views. */
    protected open fun initView() {}

    /** Click and back listeners. */
    protected open fun bindListeners() {}

    /** LiveData observers. */
    protected open fun initObserver() {}

    /** Runs from onResume while pendingUpdate is set. */
    protected open fun onPageResume() {}
}
