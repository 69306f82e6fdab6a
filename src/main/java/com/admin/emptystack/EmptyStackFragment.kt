/*
 * Shows a screen whose app bar back action calls onBackPressed and whose root view swallows every
 * touch; newInstance attaches arguments built from a DisplayMall, and onCreateView inflates the
 * binding before initView wires the listeners.
 */
package com.admin.emptystack

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment

import unnamed.AppBarEventListener
import unnamed.FragmentEmptyStackBinding

class EmptyStackFragment : BaseFragment() {

    lateinit var vBinding: FragmentEmptyStackBinding


    /**
     * The lint check is suppressed because the touch listener consumes events without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initView() {
        vBinding.layoutBack.setAppBarEventListener(object : AppBarEventListener {
            override fun onAppbarGoBackClick() {
                onBackPressed()
            }
        })

        // Consume all touches so they don't reach the views underneath.
        vBinding.root.setOnTouchListener { _, _ ->
            true
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before initView, which reads vBinding.
        vBinding = FragmentEmptyStackBinding.inflate(inflater, container, false)
        initView()

        return vBinding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall) =
            EmptyStackFragment().apply {
                // Arguments set here are kept by the framework when the fragment is recreated.
                arguments = createBundle(displayMall)
            }
    }

}
