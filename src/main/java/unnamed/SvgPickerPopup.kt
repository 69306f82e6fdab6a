/*
 * Shows a 150dp-wide popup grid of the drawables found by getDrawablesContaining("svg") and
 * reports the one the user taps. The init block builds a flexbox RecyclerView whose item touch
 * listener feeds events to a GestureDetector. On a confirmed single tap, the detector reads the
 * tapped item's tag, which is the Pair stored by SvgViewHolder.setData. It passes that Pair to the
 * listener set through setCallback and then dismisses the popup.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.math.roundToInt
import kotlin.to

class SvgPickerPopup(context: Context) : PopupWindow(
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, context.resources.displayMetrics).roundToInt(),
    WindowManager.LayoutParams.WRAP_CONTENT
) {
    interface SvgSelectListener {
        fun onSVGSelected(data: Pair<*, *>)
    }

    private var listener: SvgSelectListener? = null

    fun setCallback(callback: SvgSelectListener?) {
        listener = callback
    }

    init {
        val recyclerView = RecyclerView(context)
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, recyclerView.resources.displayMetrics)
        recyclerView.setRoundCorner(radius, Color.WHITE)
        recyclerView.layoutManager = FlexboxLayoutManager(context)
        // Copies each entry into a fresh Pair inside an ArrayList, the type SvgGridAdapter takes.
        recyclerView.adapter = SvgGridAdapter(context.getDrawablesContaining("svg").mapTo(ArrayList()) { it.first to it.second })
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // gestureDetector is declared below this init block, but this runs only on touch
                // events after construction; calling it during init would find it still null.
                return gestureDetector.onTouchEvent(e)
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }

        })
        contentView = recyclerView
        // Lets the popup be told of touches outside its window.
        isOutsideTouchable = true
        elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics)
    }

    private val gestureDetector = GestureDetector(context,
        object : GestureDetector.SimpleOnGestureListener() {
            // Fires only once the detector rules out a double tap, so a selection lands after the
            // double-tap timeout.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                (contentView as RecyclerView).run {
                    findChildViewUnder(e.x, e.y)?.let {
                        val vh = findContainingViewHolder(it)
                        (if (vh != null && vh.itemView != null) vh.itemView.tag else null)?.let { item ->
                            (item as? Pair<*, *>)?.let { data ->
                                listener?.onSVGSelected(data)
                                // Dismisses after any tap on a tagged item, even when no listener
                                // is set.
                                dismiss()
                            }
                        }
                    }
                }

                // A tap on empty space or on an untagged view does nothing but is still reported
                // as handled.
                return true
            }
        })

    class SvgGridAdapter(private val items: ArrayList<Pair<String, Int>>) :
        RecyclerView.Adapter<SvgGridAdapter.SvgViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SvgViewHolder {
            return SvgViewHolder(parent.context)
        }

        override fun onBindViewHolder(holder: SvgViewHolder, position: Int) {
            // Binds only when safeGet yields an entry for the position; otherwise the holder keeps
            // whatever it showed before.
            items.safeGet(position)?.let { data ->
                holder.setData(data)
            }
        }

        override fun getItemCount(): Int = items.size

        class SvgViewHolder(context: Context) : RecyclerView.ViewHolder(
            ImageView(context).apply {
                val size = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    30f,
                    context.resources.displayMetrics
                ).roundToInt()
                layoutParams = FlexboxLayoutManager.LayoutParams(size, size)
                    .apply {
                        // scaleType is not a LayoutParams property, so it resolves to the
                        // enclosing ImageView.
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
            }
        ) {
            fun setData(data: Pair<String, Int>) {
                // The tag is what the gesture detector reads back on a tap; second is the drawable
                // resource shown.
                itemView.tag = data
                (itemView as ImageView).setImageResource(data.second)
            }
        }
    }
}
