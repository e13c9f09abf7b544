package com.velmebex.tachometer.new_design.main.navigation.ui.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * A fragment with a view model and a data-binding layout: the subclass inflates the binding, then
 * sets its observers and starts its requests once the view exists.
 */
abstract class BaseFragment<VM : ViewModel, VB : ViewDataBinding> : Fragment() {

    abstract val mViewModel: VM

    /**
     * lateinit, so reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    protected lateinit var mViewBinding: VB

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mViewBinding = getViewBinding(inflater, container)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are set first, so they are in place before any request starts.
        initializeObserver()
        observeAPICall()
    }

    open fun initializeObserver() {
    }

    open fun observeAPICall() {
    }
}
