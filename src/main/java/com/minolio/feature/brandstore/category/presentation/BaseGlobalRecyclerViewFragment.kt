package com.minolio.feature.brandstore.category.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvetix.fragment.AbstractGlobalFragment
import com.melvetix.recycler.helper.GlobalRecyclerViewHelper
import com.melvetix.vm.GlobalViewModel

/**
 * List fragment typed by its view model. The content view sits above the list; the header view
 * covers the whole list area and is drawn over it, so screens added into it (filter detail) lie on
 * top of the list.
 */
abstract class BaseGlobalRecyclerViewFragment<VM : GlobalViewModel> : AbstractGlobalFragment() {

    abstract override val viewModel: VM

    open fun onCreateHeaderView(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    open fun onCreateContentView(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    override fun createTopView(inflater: LayoutInflater, container: ViewGroup?): View? =
        onCreateContentView(inflater, container)

    override fun createBottomView(inflater: LayoutInflater, container: ViewGroup?): View? =
        onCreateHeaderView(inflater, container)

    /**
     * Null until the view is created, and again after it is destroyed.
     */
    fun recyclerViewHelper(): GlobalRecyclerViewHelper? = recyclerViewHelper
}
