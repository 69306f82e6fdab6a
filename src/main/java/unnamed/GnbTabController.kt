/*
 * Drives the animated switch of the mall's tab navigation bar. scheduleToggleAnimation paints the
 * target tab colour, arms a fragment lifecycle callback and hands animate listeners to the
 * GNBTabView. When the view of the pager's current page is created, the callback swaps its
 * RecyclerView background for a white-plus-gradient LayerDrawable, and fragmentTabListener fades
 * that gradient in as the animation runs while colorTabListener blends the tab bar's colour. The
 * original background comes back once the page's adapter data is set. Both listeners lock the
 * fragment's animationMutex at start and unlock it at the end, and onDestroyView cancels scope
 * work and drops the fragment and binding.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.environs.SsgApplication
import com.melvetix.data.GnbUiData
import unnamed.MallMainPagerBinding as MallMenuBinding
import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.feature.mallmain.MallMainFragment
import com.tool.gnb.GNBTabView
import com.tool.tabbar.TabBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlin.math.roundToInt

class GnbTabController(fragment: MallMainFragment?, binding: MallMenuBinding?) {

    /**
     * Main-thread scope created on first use; the renamed getter keeps it from clashing on the JVM
     * with the explicit getScope().
     */
    @get:JvmName("lazyScope")
    private val scope : CoroutineScope by lazy { CoroutineScope(Dispatchers.Main) }

    private var binding: MallMenuBinding? = binding

    private var mallFragment: MallMainFragment? = fragment

    /**
     * Null when the binding is gone or the pager's adapter is not a MallPagerAdapter.
     */
    val menuAdapter : MallPagerAdapter?
        get() = binding?.vpMenu?.adapter as? MallPagerAdapter

    fun getScope(): CoroutineScope = scope

    private val fragmentTabListener = object : TabBar.TabAnimateListener() {

        override fun onTabAnimate(prevTab: TabBar.TabViewHolder?, newTab: TabBar.TabViewHolder, fraction: Float) {
            binding?.let { binding ->
                binding.vpMenu?.let { pager ->
                    val pagerItem = pager.currentItem
                    val adapter = menuAdapter
                    val fragment = adapter?.getChildFragment(pagerItem)
                    // Only the page shown in the pager is faded. Layer 1 of its RecyclerView
                    // background is the gradient installed by fragmentLifecycleListener, so
                    // nothing changes once that background is restored or if it was never
                    // replaced. Alpha follows fraction, e.g. 0.5 gives 127.5, rounded to 128, and
                    // 1 gives 255.
                    if (fragment is AbstractGlobalFragment) {
                        (fragment.recyclerView?.background as? LayerDrawable)?.getDrawable(1)?.let { drawable ->
                            (drawable as? GradientDrawable)?.alpha = (fraction * 255).roundToInt()
                        }
                        // Redraws so each alpha step shows while the animation runs.
                        fragment.recyclerView?.invalidate()
                    }
                }
            }
        }

        override fun onTabAnimationStart() {
            // Start and end calls come in pairs, so the mutex is held for the whole animation.
            mallFragment?.animationMutex?.lock()
        }

        override fun onTabAnimationEnd() {
            mallFragment?.animationMutex?.unlock()
        }
    }


    private val colorTabListener = object : TabBar.TabAnimateListener() {

        override fun onTabAnimate(prevTab: TabBar.TabViewHolder?, newTab: TabBar.TabViewHolder, fraction: Float) {
            // Blends from the previous tab's colour to the new one: fraction 0 gives the old
            // colour and 1 the new. With no previous tab, or a tag that is not a TabInfo, the bar
            // is left as it is.
            val oldColor = (prevTab?.itemView?.tag as? GnbUiData.Tab.TabInfo)?.bgColor ?: return
            val newColor = (newTab.itemView.tag as? GnbUiData.Tab.TabInfo)?.bgColor ?: return
            binding?.tlMenuLayout?.setBackgroundColor(ColorUtils.blendARGB(oldColor, newColor, fraction))
        }

        override fun onTabAnimationStart() {
            mallFragment?.animationMutex?.lock()
        }

        override fun onTabAnimationEnd() {
            mallFragment?.animationMutex?.unlock()
        }
    }

    /**
     * The recycler fade listener is passed only when isUseRecyclerAnimation is true; the colour
     * listener is always passed, last.
     */
    fun scheduleToggleAnimation(belowGnbUiData: GnbUiData.Tab, isUseRecyclerAnimation: Boolean) {
        // Paints the selected tab colour at once, white when there is none, so the bar and system
        // bars match before any frame is animated.
        val color = belowGnbUiData.selectedTab?.bgColor ?: Color.WHITE
        binding?.tlMenuLayout?.setBackgroundColor(color)
        NavigationBarHelper.setSystemBarColorAutoLightMode(color)

        // Removing the callback before adding it keeps repeated calls from registering it twice.
        // The false flag limits it to fragments directly under the pager's child manager.
        mallFragment?.pagerFragment?.childFragmentManager?.unregisterFragmentLifecycleCallbacks(fragmentLifecycleListener)
        mallFragment?.pagerFragment?.childFragmentManager?.registerFragmentLifecycleCallbacks(fragmentLifecycleListener, false)

        (mallFragment?.gnb as? GNBTabView)?.scheduleToggleAnimation(
            belowGnbUiData,
            *listOfNotNull(if (isUseRecyclerAnimation) fragmentTabListener else null, colorTabListener).toTypedArray()
        )
    }

    fun onDestroyView() {
        // Cancels only the scope's children, so the scope stays usable; this also creates the
        // scope if it was never used.
        scope.coroutineContext.cancelChildren()
        mallFragment?.pagerFragment?.childFragmentManager?.unregisterFragmentLifecycleCallbacks(fragmentLifecycleListener)

        // Clearing these turns later listener callbacks into no-ops, since each one reaches the
        // views through them.
        mallFragment = null
        binding = null
    }

    /**
     * Watches view creation in the pager's child fragments and prepares the gradient background
     * for the page being shown.
     */
    private val fragmentLifecycleListener = object : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            binding?.let { binding ->
                binding.vpMenu?.let { pager ->
                    val pagerItem = pager.currentItem
                    val adapter = menuAdapter
                    val thisFragment = adapter?.getChildFragment(pagerItem)
                    // Reacts only to the fragment at the current pager position, then unregisters
                    // itself, so the background is swapped at most once per registration.
                    if (thisFragment === f) {
                        // RecyclerView 배경을 그라데이션 LayerDrawable로 대체하고, 이후 원래 배경으로 복원
                        mallFragment?.pagerFragment?.childFragmentManager?.unregisterFragmentLifecycleCallbacks(this)

                        // Needs a Tab UI model whose selected tab has gradation info and a
                        // loadable drawable; otherwise the background is left untouched.
                        if (f is AbstractGlobalFragment) {
                            (f.displayMall.gnbType.gnbUiData as? GnbUiData.Tab)?.let { tabUiData ->
                                tabUiData.selectedTab?.gradationInfo?.let { gradationInfo ->
                                    (ContextCompat.getDrawable(f.requireContext(), gradationInfo.drawableResId)?.let { wrapped ->
                                        DrawableCompat.wrap(wrapped).mutate()
                                    })?.let { gradationDrawable ->
                                        gradationDrawable.alpha = 0
                                        // The gradient was mutated, so setting its alpha to 0 here
                                        // and fading it later do not leak to other drawables from
                                        // the same resource. The current background is kept for
                                        // restoring.
                                        val originDrawable = f.recyclerView?.background
                                        // Layer 0 is a white base and layer 1 the gradient, which
                                        // is the index fragmentTabListener reads. The gradient's
                                        // width is passed as -1, and its height comes from
                                        // calculateBannerWidth.
                                        f.recyclerView?.background = LayerDrawable(arrayOf(ColorDrawable(Color.WHITE), gradationDrawable)).apply {
                                            setLayerSize(1, -1, calculateBannerWidth(f.displayMall.siteNo))
                                        }
                                        // 어댑터 데이터 세팅이 완료되면 원래 배경으로 복원
                                        f.viewModel.adapterDataSet.observe(f.viewLifecycleOwner, object : Observer<Boolean> {
                                            override fun onChanged(value: Boolean) {
                                                // False values are ignored. The first true removes
                                                // this observer and puts the saved background back,
                                                // and observing with the view lifecycle owner drops
                                                // it if the view is destroyed first.
                                                if (value) {
                                                    f.viewModel.adapterDataSet.removeObserver(this)
                                                    f.recyclerView?.background = originDrawable
                                                }
                                            }
                                        })
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // siteNo 가 7025 인 경우에만 그라데이션 레이어 높이를 계산하고, 그 외에는 -1
    private fun calculateBannerWidth(siteNo: String?): Int {
        // Example: a screen width of 360 and a margin of 16 give (360 - 32) * 3 / 2 + 20 = 512,
        // which is converted to pixels and rounded.
        return if (siteNo == "7025") {
            val siteNoResult = ScreenDensity.screenWidthDp - (2 * DimensionUtils.getRawDimension(SsgApplication.sActivityContext.resources, R.dimen.template_grocery_rolling_banr_card_main_margin))
            DimensionUtils.toPx((siteNoResult * 3F / 2F) + 20.0F).roundToInt()
        } else -1
    }
}
