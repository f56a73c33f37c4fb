/*
 * Fragment that hosts a PrivacyListFragment in its layout and binds itself and its PolicyViewModel
 * into that layout.
 */
package app.policy

import android.os.Bundle
import com.ahzy.common.module.mine.privacylist.PrivacyListFragment
import com.vellelix.belderen.R
import com.vellelix.belderen.databinding.FragmentPolicyListBinding
import com.vellelix.belderen.module.base.BaseFragment

class PolicyListFragment :
    BaseFragment<FragmentPolicyListBinding, PolicyViewModel>(PolicyViewModel::class.java) {

    /**
     * The data, observer and click hooks are left empty; the child fragment does the work.
     */
    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun bindClickListeners() {

    }

    override fun bindDataBinding() {
        // Ties binding updates to the view lifecycle, so they stop when the view is destroyed
        // rather than the fragment.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.viewModel = viewModel
        mViewBinding.page = this@PolicyListFragment
    }

    override fun initView() {
        val fragmentTag = "privacy_list_fragment"
        val existingFragment = childFragmentManager.findFragmentByTag(fragmentTag)

        // If the child already exists, for example restored by childFragmentManager after
        // recreation, no second copy is added.
        if (existingFragment is PrivacyListFragment) {
            return
        }

        val privacyListFragment = PrivacyListFragment().apply {
            arguments = Bundle().apply {
                // The child is told personalized_recommendation is false.
                putBoolean("personalized_recommendation", false)
            }
        }

        // commitNow runs synchronously, so the tag is findable as soon as initView returns.
        childFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment_policy, privacyListFragment, fragmentTag)
            .commitNow()
    }
}
