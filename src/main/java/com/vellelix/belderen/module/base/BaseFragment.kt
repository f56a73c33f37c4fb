/*
 * Gives every fragment page a binding inflated from its binding type and a fragment-scoped view
 * model. The binding exists from onCreateView, but viewModel is created only in onViewCreated, so
 * a subclass must not read it earlier. The hooks run after both are ready.
 */
package com.vellelix.belderen.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.vellelix.belderen.R

/**
 * Base of the app's fragments. The layout is the one named by VB, as for BaseActivity.
 * onViewCreated calls bindDataBinding, initData, initView, bindClickListeners, initObserver.
 */
abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel>(
    private val viewModelClass: Class<VM>,
) : Fragment() {

    lateinit var mViewBinding: VB
    lateinit var viewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        mViewBinding = DataBindingUtil.inflate(inflater, bindingLayoutId(this, BaseFragment::class.java), container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[viewModelClass]
        // A layout without a headBar view is not affected by showTitleBar.
        view.findViewById<View>(R.id.headBar)?.isVisible = showTitleBar()
        // No lifecycleOwner is set here; a page whose layout observes LiveData sets it in
        // bindDataBinding, as MineFragment does.
        bindDataBinding()
        initData()
        initView()
        bindClickListeners()
        initObserver()
    }

    /** Whether a head bar (view_head_bar) in the layout is shown. */
    protected open fun showTitleBar(): Boolean = true

    /** Variables of the layout (lifecycleOwner, page, viewModel). */
    protected open fun bindDataBinding() {}

    protected open fun initData() {}

    protected open fun initView() {}

    protected open fun bindClickListeners() {}

    protected open fun initObserver() {}
}
