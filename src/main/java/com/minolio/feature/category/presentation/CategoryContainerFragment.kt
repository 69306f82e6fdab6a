/*
 * Hosts a category module inside the search app bar container by supplying a full-size
 * FragmentContainerView with a generated id as the containee view, and exposes that id and the
 * module class name to callers. Floating-filter calls go to the app bar container, with
 * ModuleFilterData first mapped to a FilterList. Recycler view and group-removal queries are
 * answered by the last matching child fragment.
 */
package com.minolio.feature.category.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.comm.data.entity.ModuleFilterData
import com.minolio.feature.legacy.recycler.dynamic.constants.SCGnbOption
import com.minolio.feature.search.ui.base.SearchGnbAppBarContainerFragment
import com.minolio.feature.legacy.data.entity.FilterList
import unnamed.ContaineeFragment
import com.melvetix.data.DisplayMall
import unnamed.FilterToggleListener
import unnamed.KeepFilterManager

class CategoryContainerFragment :
    SearchGnbAppBarContainerFragment() {
    private val moduleClassName = CategoryModuleFragment::class.java.name
    var extraData: HashMap<String, Any>? = null

    /**
     * Generated once per fragment instance, so the view built in createContaineeView and the id
     * returned by getAboveViewId always match.
     */
    private val containerViewId = View.generateViewId()

    override fun createContaineeView(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): View? {
        return FragmentContainerView(requireContext()).apply {
            id = containerViewId
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    fun getAboveViewId(): Int {
        return containerViewId
    }

    fun getModuleClassName(): String {
        return moduleClassName
    }

    // Uses the most recently added module fragment among the child fragments.
    override fun getRecyclerView(): RecyclerView? {
        val fragment = childFragmentManager.fragments.lastOrNull { it is CategoryModuleFragment }

        // Yields null when no CategoryModuleFragment child exists.
        return (fragment as? CategoryModuleFragment)?.getRecyclerView()
    }

    fun updateFloatingFilter(allUpdate: Boolean) {
        appBarContainer.updateFloatingFilter(allUpdate)
    }

    fun initFloatingFilter(filterData: ModuleFilterData, filterToggleListener: FilterToggleListener) {
        appBarContainer.initFloatingFilter(filterData.toFilterList(), filterToggleListener)
    }

    /**
     * Copies only the four front image fields, so every other FilterList property keeps its
     * default.
     */
    fun ModuleFilterData.toFilterList(): FilterList {
        return FilterList().apply {
            setFrontOnImgUrl(this@toFilterList.frontOnImgUrl)
            setFrontOffImgUrl(this@toFilterList.frontOffImgUrl)
            setFrontOnImgWidth(this@toFilterList.frontOnImgWidth)
            setFrontOnImgHeight(this@toFilterList.frontOnImgHeight)
        }
    }

    override fun isRemoveAsGroup(): Boolean {
        val fragment = childFragmentManager.fragments.lastOrNull { it is BaseFragment }

        // With no BaseFragment child, the container reports true and is removed as a group.
        return (fragment as BaseFragment?)?.isRemoveAsGroup() ?: true
    }

    companion object {
        fun newInstance(
            displayMall: DisplayMall,
            containeeClass: Class<out ContaineeFragment>? = null,
            containeeBundle: Bundle? = null,
            gnbOption: SCGnbOption = SCGnbOption.Builder().build(),
            extraData: HashMap<String, Any>?,
        ): CategoryContainerFragment {
            return CategoryContainerFragment().apply {
                arguments = BaseFragment.createBundle(displayMall).apply {
                    // A null containeeClass stores a null name under this key.
                    putString("KEY_CONTAINEE_NAME", containeeClass?.name)
                    putBundle(KEY_CONTAINEE_BUNDLE, containeeBundle)
                    putParcelable("KEY_GNB_OPTION", gnbOption)
                }
                // Kept in a field rather than the arguments Bundle, so it is not saved with the
                // arguments.
                this@apply.extraData = extraData
                // Clears the shared singleton's keep-filter flag each time an instance is created.
                KeepFilterManager.getInstance().useKeepFilter = false
            }
        }

        const val KEY_CONTAINEE_BUNDLE = "KEY_CONTAINEE_BUNDLE"
    }
}
