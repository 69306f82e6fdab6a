/*
 * Vertical overlay showing an animated loading image and a waiting-time text, updated through
 * Quavifen.Listener. quavifenMessage rewrites the text only for non-null continuing statuses other
 * than ContinueInterval, capping the shown seconds at uiWaitTimeLimit when that limit is positive.
 * The close button calls whichever listener setOnCloseEventListener installed last.
 */
package com.minolio.base.infrastructure.quavifen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import kotlin.math.roundToInt
import unnamed.CloseListener as CloseEventListener
import kr.co.minolio.R
import unnamed.ImageLoader as GlideCache
import unnamed.Quavifen
import unnamed.BaseWaitTimeOverlayBinding as QuavifenBinding

class QuavifenView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) :
  LinearLayout(context, attrs, defStyleAttr), Quavifen.Listener {

  val binding: QuavifenBinding = DataBindingUtil.inflate(
    LayoutInflater.from(context),
    R.layout.layout_dialog_quavifen,
    this,
    true
  )

  init {
    val orientation = VERTICAL
    this.orientation = orientation
    GlideCache.loadImageForAnimated(
      binding.sdProgress,
      R.drawable.cmm_all_ani_pop_loading,
      null
    )
  }

  fun setOnCloseEventListener(onCloseEventListener: CloseEventListener) {
    binding.ivClose.setOnClickListener {
      onCloseEventListener.onClose()
    }
  }

  override fun quavifenMessage(bn: Quavifen?, g1: Quavifen.Status?) {
    if (bn != null && g1 != null && g1.isContinue) {
      val continueData = bn.continueData
      if (g1 != Quavifen.Status.ContinueInterval) {
        // Builds two-digit hour, minute and second parts and leaves out the zero ones. For
        // example, 3725 splits into hour 1, min 2 and sec 5, giving "01시 02분 05초", while 0 gives
        // an empty string.
        fun getTime(time: Int): String {
          val hour = time / 3600
          val min = (time % 3600) / 60
          val sec = time % 60

          var timeStr = ""
          if (hour > 0) {
            timeStr += java.lang.String.format("%02d시", hour)
          }
          if (min > 0) {
            timeStr += if (hour > 0) {
              java.lang.String.format(" %02d분", min)
            } else {
              java.lang.String.format("%02d분", min)
            }
          }
          if (sec > 0) {
            timeStr += if (hour <= 0 && min <= 0) {
              java.lang.String.format("%02d초", sec)
            } else {
              java.lang.String.format(" %02d초", sec)
            }
          }
          return timeStr
        }

        // The wait time is rounded to the nearest second, but the cap compares the unrounded
        // value. For example, 75.6 rounds to 76 and is then capped to 60 when the limit is 60.
        var waitTime = continueData.currentWaitTimeSecond.roundToInt()

        if (bn.property.uiWaitTimeLimit > 0 && continueData.currentWaitTimeSecond > bn.property.uiWaitTimeLimit) {
          waitTime = bn.property.uiWaitTimeLimit
        }
        val currentWaitTimeStr = getTime(waitTime)

        binding.tvCountTxt.text = currentWaitTimeStr
      }
    }
  }
}
