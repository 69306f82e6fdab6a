package com.tool.compose.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.melvetix.data.DisplayMall
import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.braze.BrazeLogData
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import java.util.concurrent.atomic.AtomicLong
import unnamed.HolderInfo
import unnamed.ScreenContext
import unnamed.VideoEventListener
import unnamed.sendReacting as sendReactingLog

/**
 * An item that draws itself in Compose. Lists build it through BuildItem with the screen's
 * ItemArgs and a callback that takes the item's intents.
 */
abstract class UiItem<Intent> {
    /** The holder this item sits in; set by the list before the item is drawn. */
    var holderInfo: HolderInfo? = null

    /** A key unique to this instance, usable as a lazy list key. */
    open val itemKey: Any = "UiItem-${keySequence.incrementAndGet()}"

    /** Pinned at the top of the list while scrolled past; follows the holder's sticky flag. */
    open val isStickable: Boolean
        get() = holderInfo?.isSticky == true

    /** This item's own log, set by the mapper that builds it (e.g. one per banner or coupon of a unit). */
    var reacting: ReactingLogData? = null

    /** The item's own log when the mapper gave it one, else the log of the holder it sits in. */
    val logData: ReactingLogData?
        get() = reacting ?: holderInfo?.logData

    /** Sends the event selectCode with this item's logData; nothing is sent while the item has no log. */
    fun sendReacting(
        selectCode: String,
        volatileInfo: ReactingInfoHolder? = null,
        brazeLogData: BrazeLogData? = null,
        vararg unitTextInfos: UnitTextInfo,
    ) {
        sendReactingLog(selectCode, logData, volatileInfo, unitTextInfos, brazeLogData)
    }

    fun sendReacting(rCode: String, unitTextInfos: Array<out UnitTextInfo>) {
        sendReactingLog(rCode, logData, unitTextInfos)
    }

    val advertiseItem: AdvertiseItem?
        get() = holderInfo?.advertiseItem

    private val attachedToSticky = mutableStateOf(false)

    /** True while this item is the one pinned at the top of the list. */
    fun isAttachedToSticky(): MutableState<Boolean> = attachedToSticky

    @Composable
    fun BuildItem(property: ItemArgs, callback: ((Intent) -> Unit)?, vararg extras: Any) {
        SetItem(property, callback, *extras)
    }

    @Composable
    abstract fun SetItem(property: ItemArgs, callback: ((Intent) -> Unit)?, vararg extras: Any)

    /**
     * What an item needs from its screen. Both are read through the providers on every access, so
     * they follow the screen as it changes.
     */
    class ItemArgs(
        bridgeCallback: () -> ScreenContext,
        videoListener: () -> VideoEventListener,
    ) {
        private val bridgeCallbackProvider = bridgeCallback
        private val videoListenerProvider = videoListener

        val bridgeCallback: ScreenContext
            get() = bridgeCallbackProvider()

        val videoListener: VideoEventListener
            get() = videoListenerProvider()

        val displayMall: DisplayMall
            get() = bridgeCallback.displayMall
    }

    private companion object {
        val keySequence = AtomicLong()
    }
}
