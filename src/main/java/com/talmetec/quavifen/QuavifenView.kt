/*
 * Shows a vertical wait-time overlay that reacts to Quavifen events by rewriting a text with the
 * current wait time, optionally capped by a UI limit. The layout is inflated and attached in the
 * property initializer, before init sets the orientation and starts the loading animation, so
 * binding is ready for the listener callback and the close setter. Close clicks are passed on to a
 * CloseListener supplied by the caller.
 */
package com.talmetec.quavifen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.quavifen.api.Quavifen
import kotlin.math.roundToInt
import unnamed.CloseListener
import unnamed.DrawableRes2
import unnamed.FrescoImageLoader
import unnamed.BaseWaitTimeOverlayBinding as LayoutDialogQuavifenBinding
import unnamed.LayoutIds

class QuavifenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), Quavifen.Listener {
    val binding: LayoutDialogQuavifenBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.layout_dialog_quavifen, this, true)

    init {
        orientation = VERTICAL
        FrescoImageLoader.loadImageForAnimated(binding.sdProgress, DrawableRes2.cmm_all_ani_pop_loading, null)
    }

    override fun quavifenMessage(quavifen: Quavifen?, eventCode: Quavifen.EvnetCode?) {
        // Null arguments and events whose isContinue is false are ignored. ContinueInterval events
        // below also leave the text unchanged.
        if (quavifen == null || eventCode == null || !eventCode.isContinue) return

        val continueData = quavifen.continueData
        when (eventCode) {
            Quavifen.EvnetCode.ContinueInterval -> return
            else -> {
                var time = continueData.currentWaitTimeSecond.roundToInt()
                // The cap applies only when the limit is positive, and it is compared with the
                // unrounded seconds; with limit 300, a wait of 412.7 shows 300.
                if (quavifen.property.uiWaitTimeLimit > 0 && continueData.currentWaitTimeSecond > quavifen.property.uiWaitTimeLimit) {
                    time = quavifen.property.uiWaitTimeLimit
                }

                // For example, 3725 seconds gives hour 1, min 2, sec 5, so three two-digit parts
                // are joined by spaces; 60 gives only the minutes part, and 0 leaves the text
                // empty.
                val hour = time / 3600
                val min = (time % 3600) / 60
                val sec = time % 60

                var formatTime = ""
                if (hour > 0) formatTime += String.format("%02d시", hour)
                if (min > 0) formatTime += (if (hour > 0) " " else "") + String.format("%02d분", min)
                if (sec > 0) formatTime += (if (hour > 0 || min > 0) " " else "") + String.format("%02d초", sec)
                binding.tvCountTxt.text = formatTime
            }
        }
    }

    /**
     * Each call replaces the previous click listener on ivClose, so only the latest CloseListener
     * is notified.
     */
    fun setOnCloseEventListener(onCloseEventListener: CloseListener) {
        binding.ivClose.setOnClickListener {
            onCloseEventListener.onClose()
        }
    }
}
