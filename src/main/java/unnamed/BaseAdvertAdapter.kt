/*
 * Serves as the base RecyclerView adapter for advertisement units. Each bind attaches per-position
 * log and advert data to the holder and sizes the item from contentWidth. It then either hands the
 * item to a DataListener holder or calls the subclass's onBindHolder. Attach and detach events are
 * forwarded to the holders and to the inner ImpressionTracker. The tracker sends each advert's
 * impression log once. It logs on window attach, or on page selection when the RecyclerView sits
 * directly inside a ViewPager2.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.ReactingLogBinder as HolderLogDataBinder
import unnamed.ListUtils.safeGet

abstract class BaseAdvertAdapter<VH : ViewHolder, DATA : Any>
    (
    var property: BaseUnitViewHolder.ViewHolderProperty,
    var logData: ReactingLogData? = null,
    var adData: AdvertiseItem? = null,
    var contentWidth: Int? = null
) : Adapter<VH>() {

    /**
     * One tracker per adapter; its pageCallback and loggedKeys persist across every attach, bind
     * and detach call.
     */
    @JvmField
    val impressionTracker: ImpressionTracker = ImpressionTracker()

    init {
        // Stable ids come from getItemId, which returns the position itself.
        setHasStableIds(true)
    }

    /**
     * Secondary constructors wrap the callback and listener into a ViewHolderProperty; only the
     * last one sets adData, the others pass null.
     */
    constructor(
        bridgeCallback: ScreenContext,
        videoEventListener: VideoEventListener,
        logData: ReactingLogData? = null
    ) : this(
        BaseUnitViewHolder.ViewHolderProperty(bridgeCallback, videoEventListener),
        logData,
        null,
        null
    )

    constructor(
        bridgeCallback: ScreenContext,
        videoEventListener: VideoEventListener,
        logData: ReactingLogData? = null,
        contentWidth: Int? = null
    ) : this(
            BaseUnitViewHolder.ViewHolderProperty(bridgeCallback, videoEventListener),
            logData,
            null,
            contentWidth
    )

    constructor(
        bridgeCallback: ScreenContext,
        videoEventListener: VideoEventListener,
        customProperty: BaseUnitViewHolder.CustomProperty? = null,
        logData: ReactingLogData? = null,
        contentWidth: Int? = null
    ) : this(
        BaseUnitViewHolder.ViewHolderProperty(
            bridgeCallback,
            videoEventListener,
            customProperty
        ), logData, null, contentWidth
    )

    constructor(
        bridgeCallback: ScreenContext,
        videoEventListener: VideoEventListener,
        customProperty: BaseUnitViewHolder.CustomProperty? = null,
        logData: ReactingLogData? = null,
        adData: AdvertiseItem? = null,
        contentWidth: Int? = null
    ) : this(
            BaseUnitViewHolder.ViewHolderProperty(
                    bridgeCallback,
                    videoEventListener,
                    customProperty
            ), logData, adData, contentWidth
    )

    /**
     * Default ignores holder and position and returns the adapter-wide adData; subclasses override
     * for per-item adverts.
     */
    open fun getAdvertiseItemAt(holder: ViewHolder, position: Int): AdvertiseItem? {
        return adData
    }

    /**
     * Same as getAdvertiseItemAt: the adapter-wide logData for every position unless overridden.
     */
    open fun getLogDataAt(holder: ViewHolder, position: Int): ReactingLogData? {
        return logData
    }

    // With several items each one takes the content width, a single item fills the parent
    fun applyContentWidth(itemView: View) {
        // A null contentWidth leaves the item's layout params untouched.
        contentWidth ?: return
        // The non-null cast needs itemView to already have layout params.
        itemView.layoutParams = (itemView.layoutParams as ViewGroup.LayoutParams).apply {
            // -1 is MATCH_PARENT; e.g. contentWidth 300 with itemCount 3 gives width 300, with
            // itemCount 1 the parent width.
            width = if (itemCount > 1) contentWidth!! else -1
        }
    }

    abstract fun getCurrentList(): List<DATA>

    /**
     * Returns the safeGet result from getCurrentList(); a null result sends binding to
     * onBindHolder instead of a DataListener.
     */
    open fun getItem(position: Int): DATA? {
        return safeGet(
            getCurrentList(), position
        )
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        impressionTracker.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Final, so subclasses customise through onBindHolder and onViewHolderBound; log/advert data
     * and width are applied before the item is dispatched.
     */
    final override fun onBindViewHolder(holder: VH, position: Int) {
        impressionTracker.onBindViewHolder(
            holder,
            getLogDataAt(holder, position),
            getAdvertiseItemAt(holder, position)
        )

        applyContentWidth(holder.itemView)

        val currentItem: DATA? = getItem(position)
        // Only holders implementing DataListener with a non-null item skip onBindHolder.
        if (holder is DataListener<*> && currentItem != null) {
            // If TagChangeChecker reports a change for this item, onDataChanged runs; otherwise
            // onDataDuplicated.
            if (TagChangeChecker.isChanged(holder.itemView, currentItem)) {
                (holder as DataListener<Any>).onDataChanged(currentItem, position)
            } else {
                (holder as DataListener<Any>).onDataDuplicated(currentItem, position)
            }
        } else {
            onBindHolder(holder, position)
        }

        // Runs after either binding path.
        onViewHolderBound(holder, position)
    }

    abstract fun onBindHolder(holder: VH, position: Int)

    open fun onViewHolderBound(holder: VH, position: Int) = Unit

    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * Final; a BaseUnitViewHolder receives the whole property and a BaseViewHolder5 only its
     * bridgeCallback, once at creation, so later property reassignments don't reach existing
     * holders.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return onCreateHolder(parent, viewType).apply {
            if (this is BaseUnitViewHolder) {
                this.property = this@BaseAdvertAdapter.property
            } else if (this is BaseViewHolder5) {
                this.bridgeCallback = this@BaseAdvertAdapter.property.bridgeCallback
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The tracker unregisters its page callback before the base detach runs.
        impressionTracker.onDetachedFromRecyclerView(recyclerView)

        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)

        impressionTracker.onViewAttachedToWindow(holder)

        // BaseUnitViewHolder is checked first, so a holder that is also a PausableView is not
        // resumed here.
        if (holder is BaseUnitViewHolder) {
            holder.onAttachedToWindow()
        } else if (holder is PausableView) {
            holder.onResumeView()
        }
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)

        // The tracker gets no detach call; impressions already logged stay in loggedKeys.
        if (holder is BaseUnitViewHolder) {
            holder.onDetachedFromWindow()
        } else if (holder is PausableView) {
            holder.onPauseView()
        }
    }

    /**
     * Later binds see the new values through getLogDataAt/getAdvertiseItemAt; no change is
     * notified here.
     */
    fun setLogAndAdData(holderInfo: HolderInfo) {
        logData = holderInfo.logData
        adData = holderInfo.advertiseItem
    }

    // Sends each advertisement impression once; inside a ViewPager2 impressions follow page selection
    inner class ImpressionTracker {
        /**
         * Non-null means pager mode, in which window-attach impressions are suppressed.
         */
        @JvmField
        var pageCallback: ViewPager2.OnPageChangeCallback? = null
        /**
         * Holds the toString keys of adverts already sent; it only grows while the adapter lives.
         */
        @JvmField
        val loggedKeys: ArrayList<String> = arrayListOf()

        fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            // Registers at most one callback: only when the direct parent is a ViewPager2 and none
            // is held yet.
            recyclerView.parent?.let { it as? ViewPager2 }?.takeIf { pageCallback == null }?.let {vPager2 ->
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) = Unit.also {
                        // Posting defers the lookup until the pager has handled the selection; a
                        // null holder from findViewHolderForAdapterPosition is ignored by
                        // trackViewHolder.
                        vPager2.post {
                            trackViewHolder(recyclerView.findViewHolderForAdapterPosition(position))
                        }
                    }
                }.also {
                    vPager2.registerOnPageChangeCallback(it)
                    pageCallback = it
                }
            }
        }

        fun onBindViewHolder(holder: ViewHolder, logData: ReactingLogData?, advertiseItem: AdvertiseItem?) {
            HolderLogDataBinder.setLogDataAndAdvertHolder(holder, logData, advertiseItem)
        }

        /**
         * Outside a ViewPager2 every attach to the window counts as a possible impression.
         */
        fun onViewAttachedToWindow(holder: ViewHolder) {
            if (pageCallback == null) {
                trackViewHolder(holder)
            }
        }

        fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            // Unregistered only if the parent is still a ViewPager2, yet cleared anyway so a later
            // attach can register afresh.
            pageCallback?.let {
                (recyclerView.parent as? ViewPager2)?.unregisterOnPageChangeCallback(it)
            }
            pageCallback = null
        }

        fun trackViewHolder(holder: ViewHolder?) {
            // Both holder kinds enqueue their own impression and log their advert; null and other
            // holders do nothing.
            when (holder) {
                is BaseViewHolder5 -> {
                    holder.enqueueImpression()
                    holder.advertiseItem?.run { logImpression(this) }
                }
                is BaseUnitViewHolder -> {
                    holder.enqueueImpression()
                    holder.advertiseItem?.run { logImpression(this) }
                }
                else -> return
            }
        }

        fun logImpression(advertiseItem: AdvertiseItem?) {
            advertiseItem?.run {
                // Deduplicates by toString, so two adverts with equal strings produce one log.
                toString().takeIf { it !in loggedKeys }?.let {
                    loggedKeys.add(it)
                    advertiseItem.apply {
                        // The item is mutated after its key is taken, stamping the site number and
                        // the send time in milliseconds.
                        siteno = property.bridgeCallback.displayMall.siteNo
                        ts = System.currentTimeMillis().toString()
                    }.run {
                        LogSender.instance.sendLog(AdvertiseLogData(advertiseItem))
                    }
                }
            }
        }
    }

}
