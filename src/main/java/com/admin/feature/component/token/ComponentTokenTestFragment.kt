/*
 * A fragment that lists token entries in a RecyclerView under three tabs and hands data loading
 * and tab changes to its own view model. onViewCreated builds the tabs, then registers the
 * selection listener, so adding the initially selected first tab does not reach the view model.
 * Choosing a tab stops and resets scrolling, then defers the view model call with post. Counts the
 * view model publishes through tabCountLiveData are appended to the tab labels by position.
 */
package com.admin.feature.component.token

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.StateSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.admin.feature.component.token.vm.ComponentTokenTestViewModel
import com.environs.SsgApplication
import com.google.android.material.tabs.TabLayout
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.recycler.helper.GlobalRecyclerViewHelper
import kotlin.math.roundToInt
import unnamed.ButtonClickListener
import kr.co.minolio.R
import unnamed.DynamicSpaceHolder
import unnamed.FontResourceIds
import unnamed.FooterListAdapter
import unnamed.HolderInfo
import unnamed.MallManager
import unnamed.TokenComponentBinding
import unnamed.toCommaFormat
import unnamed.toPx

@StabilityInferred(parameters = 0)
class ComponentTokenTestFragment : AbstractGlobalCustomFragment<TokenComponentBinding>() {

    /**
     * Resolves to the fragment itself, so the view model below lives in this fragment's
     * ViewModelStore rather than the activity's.
     */
    private val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
    private val recyclerViewLazy = lazy { binding.rvToken }
    /**
     * The store and extras come from that owner, with empty extras if it offers no defaults. The
     * factory ignores modelClass and always builds ComponentTokenTestViewModel with this fragment.
     */
    private val viewModelLazy = createViewModelLazy(ComponentTokenTestViewModel::class, { ownerLazy.value.viewModelStore }, {
        ownerLazy.value.let {
            if (it is HasDefaultViewModelProviderFactory) {
                it.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }, {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
            ): T {
                // The unchecked cast holds because this lazy only ever asks the factory for
                // ComponentTokenTestViewModel.
                return ComponentTokenTestViewModel(this@ComponentTokenTestFragment) as T
            }
        }
        factory
    })

    companion object {
        fun newInstance(): ComponentTokenTestFragment {
            return ComponentTokenTestFragment().apply {
                // The mall is read once, when the instance is created, not when the fragment is
                // later restored or shown.
                arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall())
            }
        }
    }

    /**
     * Reads the binding on each access, so it is usable only while the view binding exists.
     */
    override val recyclerView: RecyclerView
        get() = binding.rvToken

    override val viewModel: ComponentTokenTestViewModel
        get() = viewModelLazy.value

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): TokenComponentBinding {
        return TokenComponentBinding.inflate(inflater, container, false)
    }

    override fun loadData() {
        viewModel.loadInit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the "BACK" button type is handled; any other type does nothing.
        binding.vTitleBar.addCallback(object : ButtonClickListener {
            override fun onClickButton(buttonType: String, data: Any?) {
                when (buttonType) {
                    "BACK" -> {
                        onBackPressed()
                    }
                }
            }
        })

        // 탭 구성
        val tabBar = binding.tlTab
        // The flag index == 0 selects the first tab as it is added, before the listener is
        // registered.
        listOf(
            "아이콘",
            "컬러",
            "컬러셋",
        ).forEachIndexed { index, tabName ->
            tabBar.addTab(tabBar.newTab().setCustomView(
                TextView(tabBar.context).apply {
                    // The font is loaded through the application's stored activity context, not
                    // the TextView's own context.
                    typeface = ResourcesCompat.getFont(SsgApplication.sActivityContext, FontResourceIds.gothic_medium)
                    // The first matching state wins, so selected tabs get gray900 and the wildcard
                    // gives every other state gray500.
                    setTextColor(
                        ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_selected), StateSet.WILD_CARD),
                            intArrayOf(
                                ContextCompat.getColor(context, R.color.gray900),
                                ContextCompat.getColor(context, R.color.gray500)
                            )
                        )
                    )
                    text = tabName
                    gravity = Gravity.CENTER
                }
            ), index == 0)
        }
        tabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }
                // Stopping any fling and jumping to the top first keeps the old scroll offset from
                // carrying over to the new tab's list.
                recyclerView.stopScroll()
                recyclerView.scrollToPosition(0)
                // Posting runs the view model call after the scroll reset has been queued on the
                // RecyclerView.
                recyclerView.post {
                    viewModel.onTabSelected(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        recyclerView.itemAnimator = DefaultItemAnimator()
        // A 100-unit bottom spacer, converted by toPx and rounded to whole pixels, is set as the
        // footer. It is skipped silently if the helper or its adapter is null.
        recyclerViewHelper?.getAdapter()?.setFooterInfo(HolderInfo(DynamicSpaceHolder::class.java, 100.toPx().roundToInt()))

        // 탭별 카운트 업데이트 옵저버 바인딩
        viewModel.tabCountLiveData.observe(viewLifecycleOwner) { tabCountList ->
            updateTabCounts(tabCountList)
        }
    }

    /**
     * Each tab whose index has a count gets " (count)" appended to its current label. For example,
     * a two-element list changes only the first two tabs and leaves the third label as it was.
     * Counts beyond the tab count are ignored.
     */
    private fun updateTabCounts(tabCountList: List<Int>) {
        binding.tlTab.also { tabBar ->
            repeat(tabBar.tabCount) { index ->
                tabCountList.getOrNull(index)?.also { count ->
                    (tabBar.getTabAt(index)?.customView as? TextView)?.also { textView ->
                        textView.text = textView.text.toString() + " (" + count.toCommaFormat() + ")"
                    }
                }
            }
        }
    }
}
