/*
 * The create tab's buttons start the create activity, and each button hands over its own type.
 */
package com.vellelix.belderen.module.create

import android.content.Intent
import com.vellelix.belderen.databinding.FragmentQrCreateTabBinding
import com.vellelix.belderen.module.base.BaseFragment
import com.vellelix.belderen.module.create.QrCreateActivity.QrType

/** The create tab: one button per type, each opening the create screen on that type. */
class QrCreateTabPage :
    BaseFragment<FragmentQrCreateTabBinding, QrCreateTabViewModel>(QrCreateTabViewModel::class.java) {

    /**
     * The page loads no data and sets up no observers or extra views; it only binds variables and
     * listeners.
     */
    override fun initData() {}

    override fun initObserver() {}

    override fun initView() {}

    /**
     * Sets the layout's page and viewModel variables; no lifecycleOwner is set.
     */
    override fun bindDataBinding() {
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
    }

    override fun bindClickListeners() {
        mViewBinding.btnQrCreateTabText.setOnClickListener { openCreate(QrType.TEXT) }
        mViewBinding.btnQrCreateTabUrl.setOnClickListener { openCreate(QrType.URL) }
        mViewBinding.btnQrCreateTabEmail.setOnClickListener { openCreate(QrType.EMAIL) }
        mViewBinding.btnQrCreateTabContact.setOnClickListener { openCreate(QrType.CONTACT) }
    }

    private fun openCreate(type: QrType) {
        // The type travels as type.value in the extra_initial_type extra, not as the enum itself.
        startActivity(Intent(requireContext(), QrCreateActivity::class.java).putExtra("extra_initial_type", type.value))
    }
}
