/*
 * Gives every dialog a binding inflated from its binding type and a window styled in onStart.
 * onCreateView binds the layout to the view lifecycle. onViewCreated applies the cancel rules and
 * then runs the content hooks. onStart runs each time the dialog becomes visible: it makes the
 * window transparent and free of padding, then applies the size, gravity and dim amount that
 * subclasses may override.
 */
package com.vellelix.belderen.module.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Base of the app's dialogs. The layout is the one named by VB, as for BaseActivity.
 * onViewCreated calls bindContent, bindClickListeners, onContentReady; onStart sizes and places
 * the window through applyWindowSize, applyWindowGravity and getDimAmount.
 */
abstract class BaseFragmentDialog<VB : ViewDataBinding> : DialogFragment() {

    lateinit var binding: VB

    /** The activity the dialog is shown in. */
    val activityHost: FragmentActivity
        get() = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, bindingLayoutId(this, BaseFragmentDialog::class.java), container, false)
        // Uses the view's lifecycle rather than the fragment's, so LiveData in the layout stops
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = canCancel()
        // Applied before the content hooks, so a subclass can still change either rule inside
        // them.
        dialog?.setCanceledOnTouchOutside(canCancelOnTouchOutside())
        bindContent()
        bindClickListeners()
        onContentReady()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // The layout draws its own background.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Removes the decor view's own padding so the content's edges meet the window's edges.
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        applyWindowSize(layoutParams)
        applyWindowGravity(layoutParams)
        layoutParams.dimAmount = getDimAmount()
        // Assigning the parameters back makes the window apply the new size, gravity and dim
        // amount.
        window.attributes = layoutParams
        // dimAmount has an effect only while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun show(fragment: Fragment) {
        // The child fragment manager ties the dialog to that fragment, and the tag is the dialog's
        // simple class name.
        show(fragment.childFragmentManager, javaClass.simpleName)
    }

    fun showDialog(activity: FragmentActivity) {
        show(activity.supportFragmentManager, javaClass.simpleName)
    }

    /** Fills the views from the dialog's fields and arguments. */
    protected open fun bindContent() {}

    protected open fun bindClickListeners() {}

    /** Runs once the content and listeners are set. */
    protected open fun onContentReady() {}

    /** Wraps the content by default. */
    protected open fun applyWindowSize(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    /** Centred by default. */
    protected open fun applyWindowGravity(layoutParams: WindowManager.LayoutParams) {
        layoutParams.gravity = Gravity.CENTER
    }

    protected open fun getDimAmount(): Float = 0.5f

    protected open fun canCancel(): Boolean = true

    protected open fun canCancelOnTouchOutside(): Boolean = true
}
