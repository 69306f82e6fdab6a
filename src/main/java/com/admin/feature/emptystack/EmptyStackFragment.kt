/*
 * Shows a screen with only a back app bar when the back stack is empty. newInstance stores the
 * display mall in the arguments, and onCreateView inflates the binding and then wires it in
 * initView. The back button calls onBackPressed.
 */
package com.admin.feature.emptystack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import unnamed.AdminEmptyStackBinding
import unnamed.AppBarEventListener

/** 백스택 개수가 0이 된 경우 표시할 Fragment */
class EmptyStackFragment : BaseFragment(){

    /**
     * Assigned in onCreateView, so initView must run after inflation. Any earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vBinding : AdminEmptyStackBinding

    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall): EmptyStackFragment {
            return EmptyStackFragment().apply {
                arguments = createBundle(displayMall)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vBinding = AdminEmptyStackBinding.inflate(inflater, container, false)

        initView()

        return vBinding.root
    }


    private fun initView() {
        vBinding.layoutBack.setAppBarEventListener(object : AppBarEventListener {
            override fun onAppbarGoBackClick() {
                onBackPressed()
            }
        })

        // Consume every touch so it does not reach the views underneath
        vBinding.root.setOnTouchListener { _, _ -> true }
    }


}
