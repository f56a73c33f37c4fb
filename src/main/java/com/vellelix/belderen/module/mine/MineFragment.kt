/*
 * Fills in the Mine tab's version line and sends its three menu rows to the about screen, the
 * policy list and the update check.
 */
package com.vellelix.belderen.module.mine

import android.content.Intent
import app.insets.AboutActivity
import app.policy.PolicyListFragment
import com.ahzy.common.module.mine.update.AppUpdateChecker
import com.vellelix.belderen.R
import com.vellelix.belderen.databinding.FragmentMineBinding
import com.vellelix.belderen.module.base.BaseFragment

/**
 * The Mine tab: logo, title and version, with the about page, the policy list and the update check.
 */
class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>(MineViewModel::class.java) {

    override fun bindDataBinding() {
        // Uses the view's lifecycle, so the binding stops observing once the view is destroyed
        // even while the fragment lives on.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
    }

    override fun initView() {
        // The version name comes from the view model and is formatted through mine_version_format.
        mViewBinding.tvVersionInfo.text = getString(R.string.mine_version_format, viewModel.versionName)
    }

    override fun bindClickListeners() {
        mViewBinding.menuAbout.setOnClickListener {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }
        mViewBinding.menuPrivacyList.setOnClickListener {
            // Shown over this tab in the same container; back returns to the tab.
            parentFragmentManager.beginTransaction()
                .add(id, PolicyListFragment())
                .addToBackStack(null)
                .commit()
        }
        mViewBinding.menuUpdate.setOnClickListener {
            // Only the up-to-date case gives feedback here; when a newer version is reported, this
            // listener does nothing further.
            if (!AppUpdateChecker.hasNewVersion(viewModel.versionName)) {
                viewModel.showToast(getString(R.string.mine_update_latest))
            }
        }
    }
}
