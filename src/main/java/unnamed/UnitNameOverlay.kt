/*
 * Labels RecyclerView item views with their view holder class name while the DisplayUnitName admin
 * toggle is on, and removes the label when it is off. setShowViewHolderName acts at once on an
 * attached view; otherwise it hands the same steps to CustomOnCreateViewListener. Both paths set
 * bridgeCallback before addNameLabel, which reads it. All labels from one overlay share one id,
 * generated lazily. setShowUnitData opens a JSON editor on long click.
 */
package unnamed

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braze.ui.support.removeViewFromParent
import com.environs.SsgApplication
import com.minolio.net.capture.JsonEditorFragment
import kotlin.math.roundToInt

class UnitNameOverlay {

    val viewIdHolder = lazy { View.generateViewId() }
    /**
     * Gives the screen whose root view stops the ancestor walk in addNameLabel. When it is null,
     * no outer holder prefix is added.
     */
    var bridgeCallback: ScreenContext? = null

    val labelId: Int
        get() = viewIdHolder.value

    fun setShowViewHolderName(holder: RecyclerView.ViewHolder) {
        val itemView = holder.itemView
        // A detached item view is handled later, by a listener that repeats these steps on attach.
        if (itemView.isAttachedToWindow) {
            bridgeCallback = itemView.findViewTreeBridgeCallback()
            if (AdminMenuPrefs.getToggleState("DisplayUnitName")) {
                if (itemView is ViewGroup && itemView.isChildAddable()) {
                    addNameLabel(itemView, holder::class.java.simpleName)
                }
            } else {
                itemView.findViewById<View>(labelId).removeViewFromParent()
            }
        } else {
            itemView.addOnAttachStateChangeListener(
                CustomOnCreateViewListener(itemView, this, itemView, holder)
            )
        }
    }

    fun addNameLabel(target: ViewGroup, holderNm: String) {
        // Skips the work when a label with this id already exists in the target or below it, so
        // rebinding never stacks labels.
        if (target.findViewById<View>(labelId) == null) {
            target.apply {
                var label = holderNm
                // inside nested recycler views, prefix the label with the outer view holder's name
                val rootView = bridgeCallback?.getScreen()?.view
                if (rootView != null) {
                    val neededView = mutableListOf<View>()
                    // Starts at the target's parent, which for an item view is its own
                    // RecyclerView, so that one is counted too.
                    var nextView = parent
                    var rvCount = 0
                    // trace up view tree
                    while (nextView != null && nextView != rootView) {
                        if (nextView is RecyclerView) {
                            rvCount++
                        }
                        if (nextView is View) {
                            neededView.add(nextView)
                        }
                        nextView = nextView.parent
                    }
                    // if parents contain multiple recycler view
                    if (rvCount > 1) {
                        // The walk lists ancestors nearest first, so the last RecyclerView found
                        // is the outermost one below the root.
                        val i = neededView.indexOfLast { it is RecyclerView }
                        if (i >= 0) {
                            val recyclerView = neededView.removeAt(i) as RecyclerView
                            // Among the nearer views, the last one whose parent is that outermost
                            // RecyclerView is the outer item view.
                            val viewHolder = neededView.lastOrNull {
                                it.parent == recyclerView
                            }?.let {
                                recyclerView.findContainingViewHolder(it)
                            }
                            if (viewHolder != null) {
                                neededView.clear()
                                // Example: item T sits in inner RecyclerView A, inside item O of
                                // outer RecyclerView B. rvCount is 2, B is removed and O is found,
                                // so the label reads p with O's holder, then c with T's holder.
                                label = "p : ${viewHolder::class.java.simpleName}\nc : $label"
                            }
                        }
                    }
                }
                val nameLabel = TextView(context).apply {
                    val pad = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        3f,
                        target.resources.displayMetrics
                    ).roundToInt()
                    setPadding(pad, pad, pad, pad)
                    setTextColor(Color.WHITE)
                    setBold(true)
                    setBackgroundColor(0xFFFF00FF.toInt())
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
                    text = label
                    id = this@UnitNameOverlay.labelId
                    elevation = 1.toPx()
                }
                // Index 0 places the label first among the children.
                addView(nameLabel, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    fun setShowUnitData(holder: RecyclerView.ViewHolder) {
        if (holder is EditableData<*>) {
            // Replaces any existing long-click listener on the item view, and returning true
            // consumes the long click.
            holder.itemView.setOnLongClickListener {
                JsonEditorFragment.newInstance(
                    SsgApplication.sActivityContext,
                    holder
                ).show()
                true
            }
        }
    }
}
