/*
 * Shows short text messages as popup windows over the current activity, placed by a gravity and
 * styled by a UiOption built through its Builder. Every show path builds a MessageInfo and calls
 * enqueue. enqueue posts to a main-looper handler a dismiss for the popup on screen, then a show
 * message. Handling the show message inflates the layout, counts the wrapped lines, binds icon and
 * text, and shows the popup. It then schedules a timeout that dismisses the popup again.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.StaticLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.widget.PopupWindow

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.environs.SsgApplication

import unnamed.MallManager.topDisplayMall
import unnamed.ResourceUtil.getDrawable
import unnamed.ResourceUtil.getString
import unnamed.ScreenDensity as ScreenUtil
import unnamed.UiFormatUtils.toPx

import kotlin.math.roundToInt

class ToastManager {
  class UiOption private constructor() {
    var iconDrawable: Drawable? = null
    var iconTintColor: Int? = Color.WHITE
    /**
     * Applied as the message text's left margin whether or not an icon is shown.
     */
    var drawablePadding: Int = toPx(4).roundToInt()
    /**
     * Only used when the message wraps to more than one line: TOP pins the icon to the top, BOTTOM
     * to the bottom, and anything else centres it.
     */
    var iconGravity: Int = Gravity.CENTER
    /**
     * Sets the text view's gravity and also the icon's horizontal bias in bindMessage.
     */
    var textGravity: Int = Gravity.CENTER
    /**
     * Read from the top display mall each time a UiOption is created. When true, bindMessage
     * rounds the toast's corners.
     */
    var isRoundRect: Boolean = topDisplayMall.isEmartMallOrGrocery()

    class Builder {
      // Each Builder holds one UiOption and build returns that same instance, so setters called
      // after build change the option already handed out.
      private val option: UiOption = UiOption()

      fun setIcon(@DrawableRes resId: Int): Builder = setIcon(getDrawable(resId))

      fun setIcon(drawable: Drawable?): Builder = apply { option.iconDrawable = drawable }

      fun setIconTintColor(@ColorInt color: Int?): Builder = apply { option.iconTintColor = color }

      fun setIconPadding(@Px padding: Int): Builder = apply { option.drawablePadding = padding }

      fun setIconPadding(@Px padding: Float): Builder = setIconPadding(padding.roundToInt())

      fun setIconGravity(gravity: Int): Builder = apply { option.iconGravity = gravity }

      fun setRoundRect(isRoundRect: Boolean): Builder = apply { option.isRoundRect = isRoundRect }

      fun setTextGravity(gravity: Int): Builder = apply { option.textGravity = gravity }

      fun build(): UiOption {
        return option
      }
    }
  }


  /**
   * Shows [msg] centred for [duration] ms, replacing the toast on screen; null or empty text
   * shows nothing. The toast always shows over the current activity, so [context] is not used.
   */
  @Suppress("UNUSED_PARAMETER")
  fun showToast(context: Context?, msg: String?, duration: Long) {
    if (msg.isNullOrEmpty()) return
    // The caller's duration becomes durationMs, which replaces the line-count default timeout.
    enqueue(MessageInfo(msg, Gravity.CENTER, UiOption.Builder().build(), duration))
  }

  companion object {
    /**
     * Only read and written on the handler's main-looper thread; it is the popup that the dismiss
     * messages close.
     */
    private var currentPopup: PopupWindow? = null
    private val handler = ToastHandler(Looper.getMainLooper())

    @JvmStatic
    @JvmOverloads
    fun show(
      @StringRes resId: Int,
      gravity: Int = Gravity.CENTER,
      uiOption: UiOption = UiOption.Builder().build()
    ) {
      show(getString(resId), gravity, uiOption)
    }

    @JvmStatic
    @JvmOverloads
    fun show(
      msg: String?,
      gravity: Int = Gravity.CENTER,
      uiOption: UiOption = UiOption.Builder().build()
    ) {
      if (msg.isNullOrEmpty()) return
      enqueue(MessageInfo(msg, gravity, uiOption))
    }

    /** The shared instance, for callers written against [showToast]. */
    @JvmStatic
    fun getInstance(): ToastManager = instance

    private val instance = ToastManager()

    private fun enqueue(messageInfo: MessageInfo) {
      // Drops a pending timeout from an earlier toast, so it cannot dismiss the new toast before
      // its own time.
      handler.removeMessages(1)
      // Dismissal goes through the same queue as the show message, so the old popup is closed
      // before the new one opens.
      handler.sendMessage(handler.obtainMessage(2))
      handler.sendMessage(handler.obtainMessage(0, messageInfo))
    }

    private fun measureLines(msg: String, binding: ToastBinding): Int {
      // Available width is the screen width in pixels minus the toast's horizontal margins (0 when
      // the params carry none), capped by matchConstraintMaxWidth. For example, a 1080 px screen
      // with 48 px margins and a 900 px cap gives min(984, 900) = 900.
      val width = minOf(
        toPx(ScreenUtil.screenWidthDp).roundToInt() - (binding.lyToast.let {
          (it.layoutParams as? MarginLayoutParams)?.leftMargin
        } ?: 0) - (binding.lyToast.let {
          (it.layoutParams as? MarginLayoutParams)?.rightMargin
        } ?: 0),
        (binding.lyToast.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxWidth
      )
      // Lays the text out with the message view's own paint in that width, less the container's
      // horizontal padding. Only the line count is kept, to choose icon alignment and the default
      // timeout.
      return StaticLayout.Builder.obtain(msg, 0, msg.length, binding.tvMessage.paint, width - binding.lyToast.paddingLeft - binding.lyToast.paddingRight).build().lineCount
    }

    private fun bindMessage(binding: ToastBinding, messageInfo: MessageInfo, lineCount: Int) {
      if (messageInfo.uiOption.isRoundRect) {
        ViewUtils.setRoundCorners(binding.lyToast, toPx(8))
      }
      messageInfo.uiOption.iconDrawable?.also {
        binding.icIcon.isVisible = true
        binding.icIcon.setImageDrawable(messageInfo.uiOption.iconDrawable)
        binding.icIcon.setIconTintColor(messageInfo.uiOption.iconTintColor)
        // Vertical bias only matters when the text wraps; a single line always centres the icon.
        if (lineCount > 1) {
          binding.icIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
            verticalBias = when (messageInfo.uiOption.iconGravity) {
              Gravity.TOP -> 0f
              Gravity.BOTTOM -> 1f
              else -> 0.5f
            }
          }
        } else {
          binding.icIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
            verticalBias = 0.5f
          }
        }
      } ?: run {
        // With no icon drawable the icon view is hidden and takes no space.
        binding.icIcon.isGone = true
      }
      binding.tvMessage.updateLayoutParams<ConstraintLayout.LayoutParams> {
        leftMargin = messageInfo.uiOption.drawablePadding
      }
      // Horizontal placement follows textGravity: LEFT or START gives bias 0, RIGHT or END gives
      // 1, and anything else, such as CENTER, gives 0.5.
      binding.icIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
        horizontalBias = when (messageInfo.uiOption.textGravity) {
          Gravity.LEFT, Gravity.START -> {
            0.0f
          }

          Gravity.RIGHT, Gravity.END -> {
            1.0f
          }

          else -> {
            0.5f
          }
        }
      }
      binding.tvMessage.gravity = messageInfo.uiOption.textGravity
      binding.tvMessage.text = messageInfo.msg
    }

    /**
     * gravity places the popup in the activity window. A null durationMs means the timeout is
     * chosen from the line count.
     */
    private data class MessageInfo(
      val msg: String,
      val gravity: Int,
      val uiOption: UiOption,
      val durationMs: Long? = null,
    )

    private class ToastHandler(looper: Looper) : Handler(looper) {

      /**
       * Created once, from the activity context that is current when the companion is first
       * initialised.
       */
      private val inflater = LayoutInflater.from(SsgApplication.sActivityContext)

      // 0 shows a new toast; 1 (timeout) and 2 (replaced by a new toast) dismiss the current one.
      override fun handleMessage(msg: Message) {
        when (msg.what) {
          2, 1 -> {
            currentPopup?.dismiss()
            currentPopup = null
          }

          0 -> {
            // A message whose obj is not a MessageInfo is ignored.
            val data = msg.obj as? MessageInfo ?: return
            // A fresh binding for each toast; its root becomes the popup's content.
            val binding = ToastBinding.inflate(inflater, null, false)
            // In debug builds with the admin toggle on, the toast gets a translucent overlay that
            // marks it as a base component.
            if (BuildConfig.DEBUG && AdminMenuPrefs.getToggleState("DisplayBaseComponent")) {
              binding.lyToast.foreground = ColorDrawable(Color.parseColor("#FF0099")
                                                         .toAlphaColor(0.5f))
            }
            val lines = measureLines(data.msg, binding)
            bindMessage(binding, data, lines)
            // Full-width, content-height window. Touches are disabled, so they pass to the
            // activity beneath.
            currentPopup = PopupWindow(binding.root, MATCH_PARENT, WRAP_CONTENT).apply {
              isTouchable = false
              isOutsideTouchable = false
              animationStyle = R.style.anim_component_toast
            }
            // Any exception from showing is ignored. The timeout below is still posted and later
            // clears currentPopup.
            try {
              currentPopup?.showAtLocation(SsgApplication.sActivityContext.window.decorView, data.gravity, 0, 0)
            } catch (_: Exception) {
            }
            // Without a duration of their own, multi-line toasts stay up for 3000 ms and
            // single-line ones for 1500 ms.
            sendMessageDelayed(obtainMessage(1), data.durationMs ?: if (lines > 1) 3000L else 1500L)
          }
        }
      }
    }

  }

}
