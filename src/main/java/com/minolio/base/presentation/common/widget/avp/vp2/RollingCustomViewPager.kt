/*
 * Wraps a CustomViewPager2 in a FrameLayout and adds rolling control, optional infinite scrolling
 * and page callbacks that report real positions. Page events from the inner pager are mapped
 * through the adapter's getRealPosition before they reach callbacks registered on the
 * PageChangeDispatcher, so the adapter must be an AbstractCustomRollingViewPagerAdapter.
 * rollingMode is the configured mode, set from XML or setRollingMode, while currentRollingMode is
 * the live one: stopping sets it to 0 and starting copies rollingMode back. This view only decides
 * whether rolling may start and notifies a RollingStatusListener; it does not schedule page moves
 * itself. Page moves made through setCurrentItem and the click handlers end any fake drag first.
 */
package com.minolio.base.presentation.common.widget.avp.vp2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.R
import com.minolio.base.presentation.common.store.view.customvp2.CustomViewPager2
import unnamed.NetworkAwareHolder
import unnamed.NetworkSettingsManager as NetworkState
import unnamed.PageChangeDispatcher

open class RollingCustomViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface RollingStatusListener {
        fun onStartRolling()
        fun onStopRolling()
    }

    /**
     * Built with this view's attrs and style so the inner pager receives the same XML attributes.
     */
    private val pager = CustomViewPager2(context, attrs, defStyleAttr)
    private val pageChangeDispatcher = PageChangeDispatcher()
    private var rollingStatusListener: RollingStatusListener? = null

    /**
     * Read only when init adds the pager, so calling setViewPager2Width after construction does
     * not resize a pager that is already added.
     */
    private var viewPagerWidth: Int = 0

    var useInfiniteScroll: Boolean = false

    /**
     * 0 disables rolling. In canRoll, 1 rolls toward higher positions and any other nonzero value
     * toward lower ones; 2 also swaps the next and previous buttons.
     */
    private var rollingMode: Int = 0
    var currentRollingMode: Int = 0
        private set

    init {
        // Runs after the property initializers above, so the values read from attributes are not
        // overwritten by their defaults.
        readAttributes(attrs)

        // Searches the pager's children for its RecyclerView; if none is found, nothing is
        // changed.
        pager.children.find {
            it is RecyclerView
        }?.apply {
            isNestedScrollingEnabled = false
        }
        pager.registerOnPageChangeCallback(object : CustomViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Positions are mapped before dispatch, so callbacks registered here see real
                // adapter positions rather than the enlarged infinite-scroll index.
                pageChangeDispatcher.onPageScrolled(getRealPosition(position), positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                pageChangeDispatcher.onPageSelected(getRealPosition(position))
            }

            override fun onPageScrollStateChanged(state: Int) {
                pageChangeDispatcher.onPageScrollStateChanged(state)
            }
        })
        // Falls back to MATCH_PARENT when no positive width is stored.
        addView(pager, if (viewPagerWidth <= 0) LayoutParams.MATCH_PARENT else viewPagerWidth, LayoutParams.MATCH_PARENT)
    }
    /**
     * Looks only at the pager's first child, which is expected to be its RecyclerView. Returns
     * null when there are no children, the position is NO_POSITION, or no holder is bound at that
     * position.
     */
    fun findViewHolderAt(viewPager2: CustomViewPager2, position: Int): RecyclerView.ViewHolder? {
        if (viewPager2.childCount > 0) {
            val childAt = viewPager2.getChildAt(0)
            if (childAt is RecyclerView) {
                return if (childAt.childCount > 0 && position != RecyclerView.NO_POSITION) {
                    childAt.findViewHolderForAdapterPosition(position)
                } else {
                    null
                }
            }
        }

        return null
    }

    fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        pager.addItemDecoration(decor)
    }

    fun findCurrentViewHolder(viewPager2: CustomViewPager2): RecyclerView.ViewHolder? {
        return findViewHolderAt(viewPager2, viewPager2.currentItem)
    }

    fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.RollingViewPager).apply {
                useInfiniteScroll = getBoolean(R.styleable.RollingViewPager_rvp_useInfiniteScroll, false)
                rollingMode = getInt(R.styleable.RollingViewPager_rvp_rollingMode, 0)
                recycle()
            }
        }
        currentRollingMode = rollingMode
    }

    /**
     * Returns false when there is no adapter. Mode 1 needs a page after the current one, and any
     * other mode needs one before it; with 5 items at position 4, mode 1 gives false and mode 2
     * gives true.
     */
    fun canRoll(): Boolean =
        pager.adapter?.let {
            when (currentRollingMode) {
                1 -> pager.currentItem < it.itemCount - 1
                else -> pager.currentItem > 0
            }
        } ?: false

    fun scrollByOne(isReverseDirection: Boolean) {
        if (isReverseDirection) {
            pager.setCurrentItem(pager.currentItem - 1)
        } else {
            pager.setCurrentItem(pager.currentItem + 1)
        }
    }

    fun canStartRolling(): Boolean {
        cancelFakeDrag()
        val vh = findCurrentViewHolder(pager)
        // Rolling may start only when the live mode is nonzero, there is room to move, the current
        // page has a bound holder, and that holder is either not a NetworkAwareHolder or the
        // network manager's default state is 0.
        return currentRollingMode != 0 && canRoll() && vh != null && (vh !is NetworkAwareHolder || NetworkState.getInstance().defaultNetworkState == 0)
    }

    fun cancelFakeDrag() {
        if (pager.isFakeDragging) {
            pager.endFakeDrag()
        }
    }

    fun getAdapter(): RecyclerView.Adapter<*>? = pager.adapter

    fun getCurrentItem() = pager.currentItem

    fun getRealCurrentItem() = getRealPosition(pager.currentItem)

    fun getRealPosition(position: Int) =
        (pager.adapter as AbstractCustomRollingViewPagerAdapter<*>).getRealPosition(position)

    fun getViewPager2() = pager

    fun onClickNext() {
        // In mode 2, "next" moves backward to match the rolling direction; each move is
        // bounds-checked so it cannot pass the first or last item.
        if (rollingMode == 2) {
            if (pager.currentItem > 0) {
                cancelFakeDrag()
                scrollByOne(isReverseDirection = true)
            }
        } else {
            pager.adapter?.let {
                if (pager.currentItem < it.itemCount - 1) {
                    cancelFakeDrag()
                    scrollByOne(isReverseDirection = false)
                }
            }
        }
    }

    fun onClickPrev() {
        if (rollingMode == 2) {
            pager.adapter?.let {
                if (pager.currentItem < it.itemCount - 1) {
                    cancelFakeDrag()
                    scrollByOne(isReverseDirection = false)
                }
            }
        } else {
            if (pager.currentItem > 0) {
                cancelFakeDrag()
                scrollByOne(isReverseDirection = true)
            }
        }
    }

    fun onClickStartRolling() {
        // Restores the configured mode before the check, because an earlier stop left the live
        // mode at 0.
        currentRollingMode = rollingMode
        if (canStartRolling()) {
            rollingStatusListener?.onStartRolling()
        }
    }

    fun onClickStopRolling() {
        // Zeroing the live mode makes canRoll and canStartRolling fail until onClickStartRolling
        // or setRollingMode restores it.
        currentRollingMode = 0
        cancelFakeDrag()
        rollingStatusListener?.onStopRolling()
    }

    public override fun onDetachedFromWindow() {
        // Ends any fake drag before the view leaves the window.
        cancelFakeDrag()
        super.onDetachedFromWindow()
    }

    fun registerOnPageChangeCallback(callback: CustomViewPager2.OnPageChangeCallback) {
        pageChangeDispatcher.addCallback(callback)
    }

    fun <T : AbstractCustomRollingViewPagerAdapter<*>> setAdapter(adapter: T?) {
        adapter?.let {
            // The adapter receives this view as a reference before it is attached. A non-null
            // adapter then starts at logical position 0, which in infinite mode is the middle
            // page.
            it.setReference(this)
            pager.adapter = it
            setCurrentItem(0, false)
        } ?: run {
            pager.adapter = null
        }
    }

    fun setCurrentItem(position: Int, smoothScroll: Boolean = true) {
        cancelFakeDrag()
        if (useInfiniteScroll) {
            // Offsets by half the adapter's count so there is room to scroll both ways: 1000 items
            // and position 3 give page 503. Without an adapter, half of 100_000 (50_000) is used.
            val halfCount = (pager.adapter?.itemCount ?: 100_000) / 2
            pager.setCurrentItem(halfCount + position, smoothScroll)
        } else {
            pager.setCurrentItem(position, smoothScroll)
        }
    }

    fun setPageTransformer(transformer: CustomViewPager2.PageTransformer) {
        pager.setPageTransformer(transformer)
    }

    fun setRollingMode(rollingMode: Int) {
        // Also resets the live mode, so calling this while rolling is stopped enables the new mode
        // again.
        this.rollingMode = rollingMode
        this.currentRollingMode = this.rollingMode
    }

    fun setRollingStatusChangeListener(listener: RollingStatusListener) {
        rollingStatusListener = listener
    }

    fun setViewPager2Width(viewPager2Width: Int) {
        viewPagerWidth = viewPager2Width
    }
}
