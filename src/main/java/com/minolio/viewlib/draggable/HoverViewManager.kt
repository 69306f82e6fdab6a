/*
 * Puts a full-size DraggableHoverViewContainer into the activity's content root, inset by the
 * status and navigation bar heights, and sends every view addition and removal through a
 * main-looper handler. addView and removeViewById only post messages. HoverMessageHandler then
 * performs them on the main thread against a weakly held container. An add sets a busy flag that
 * the container's completion callback clears. Any message arriving while busy is copied and posted
 * again 60 ms later, so it waits behind the running add.
 */
package com.minolio.viewlib.draggable

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference

class HoverViewManager(activity: Activity) {

    val container = DraggableHoverViewContainer(activity)

    init {
        container.clipChildren = false
        container.clipToPadding = false
        // When no view with android.R.id.content is found, the container is created but never
        // attached, yet messages are still delivered to it.
        activity.findViewById<ViewGroup>(android.R.id.content)?.let { contentRoot ->
            //顶部间距
            val lp = ViewGroup.MarginLayoutParams(- 1,- 1)
            lp.topMargin = getStatusBarHeight(activity)
            //底部间距
            lp.bottomMargin = getNavigationBarHeight(activity)
            contentRoot.addView(container, lp)
        }
    }

    /**
     * Looks the platform dimen up by name; returns 0 for a null context or when getIdentifier
     * finds no such resource.
     */
    fun getStatusBarHeight(context: Context?): Int {
        var result = 0
        if (context != null) {
            val resources = context.resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
        }
        return result
    }

    fun getNavigationBarHeight(context: Context?): Int {
        var result = 0
        if (context != null) {
            val resources = context.resources
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
        }
        return result
    }

    fun addView(view: View) {
        // Params the caller has already set are kept.
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The view rides in msg.obj; the real add happens later on the main thread, so the view is
        // not yet in the container when this returns.
        val m = handler.obtainMessage(HoverMessageHandler.ADD, view)
        handler.sendMessage(m)
    }

    fun removeViewById(id: Int) {
        // The id is boxed into msg.obj and cast back to Int in the handler.
        handler.sendMessage(handler.obtainMessage(HoverMessageHandler.REMOVE, id))
    }

    /**
     * Initialized after init, which does not use it; nothing in init may call addView or
     * removeViewById.
     */
    private val handler = HoverMessageHandler(container)

    class HoverMessageHandler(container: DraggableHoverViewContainer) : Handler(Looper.getMainLooper()) {
        // Weak, so a pending message does not keep the container alive; once it is collected,
        // get() is null and the message does nothing.
        private val containerRef = WeakReference<DraggableHoverViewContainer>(container)
        // True from the start of a container add until its completion callback runs. Adds and
        // removals that arrive meanwhile are retried every 60 ms.
        private var busy: Boolean = false

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                ADD -> {
                    if (!busy) {
                        busy = true
                        // busy stays true until the container invokes the callback, which gates
                        // every later message.
                        containerRef.get()?.addView(msg.obj as View) { busy = false }
                    } else {
                        // 等待一段时间继续执行，本次使用obtain以避免创建对象
                        sendMessageDelayed(Message.obtain().also { it.copyFrom(msg) }, 60)
                    }
                }
                REMOVE -> {
                    // Gated by busy like an add, so a removal does not overtake an add still waiting.
                    if (!busy) {
                        // A removal finishes at once and never sets busy.
                        containerRef.get()?.removeViewById(msg.obj as Int)
                    } else {
                        sendMessageDelayed(Message.obtain().also { it.copyFrom(msg) }, 60)
                    }
                }
            }
        }

        companion object {
            const val ADD = 0
            const val REMOVE = 1
        }
    }
}
