/*
 * Adds a small magenta debug label naming the view holder to a RecyclerView item view, and gives
 * holders that implement EditableData a long-click that opens a JSON editor on them.
 * setShowViewHolderName labels the item at once if it is attached, or waits for the first attach.
 * Either way it stores bridgeCallback from the view tree before addDebugLabel runs, because
 * resolveHolderName reads it to find where its parent walk stops. The label is found again by
 * debugViewId, so it is added at most once per item view.
 */
package unnamed

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.minolio.net.capture.JsonEditorFragment
import kotlin.math.roundToInt

class DebugLabelHelper {

    // Id of the debug label view, generated once per helper instance
    val debugViewId: Int by lazy { View.generateViewId() }

    /**
     * Written by setShowViewHolderName and read by resolveHolderName; while its screen view is
     * null, labels fall back to the holder's own class name.
     */
    var bridgeCallback: ScreenContext? = null

    fun setShowUnitData(holder: RecyclerView.ViewHolder) {
        if (holder is EditableData<*>) {
            val itemView = holder.itemView
            itemView.setOnLongClickListener { v ->
                val context = SsgApplication.sActivityContext
                JsonEditorFragment.newInstance(context, holder).show()
                // Returning true consumes the long press, so no other long-click handling follows.
                true
            }
        }
    }

    fun setShowViewHolderName(holder: RecyclerView.ViewHolder, sectionName: String? = null, viewName: String? = null) {
        val targetView = holder.itemView
        // The parent chain and view tree lookups are only meaningful once attached, so a detached
        // item is handled by the listener below.
        if (targetView.isAttachedToWindow) {
            bridgeCallback = targetView.findViewTreeBridgeCallback()
            if (targetView is ViewGroup && targetView.isChildAddable()) {
                // When a viewName is given, an existing label is removed so the new section and
                // view names replace it; otherwise the guard in addDebugLabel keeps the first
                // label.
                if (viewName != null && targetView.findViewById<View>(debugViewId) != null) {
                    targetView.removeViewById(debugViewId)
                }
                addDebugLabel(targetView, holder.javaClass.simpleName, sectionName, viewName)
            }
        } else {
            targetView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(vw: View) {
                    // The listener removes itself, so the label is added only on the first attach.
                    targetView.removeOnAttachStateChangeListener(this)
                    bridgeCallback = targetView.findViewTreeBridgeCallback()
                    if (targetView is ViewGroup && targetView.isChildAddable()) {
                        if (viewName != null && targetView.findViewById<View>(debugViewId) != null) {
                            targetView.removeViewById(debugViewId)
                        }
                        addDebugLabel(targetView, holder.javaClass.simpleName, sectionName, viewName)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) { }
            })
        }
    }

    fun addDebugLabel(target: ViewGroup, holderNm: String, sectionNm: String?, viewNm: String?) {
        // At most one label per item view, whichever call comes first.
        if (target.findViewById<View>(debugViewId) != null)
            return
        // For example, sectionNm "Top" and viewNm "Banner" give "[Top] >> Banner"; a null
        // sectionNm prints as "[null]".
        val tagNm = if (viewNm != null) "[$sectionNm] >> $viewNm" else null

        //Debug label Layout
        val context = target.getContext()
        val dbugLabel = TextView(context)
        val resources = target.getResources()
        // 3dp becomes 6px at density 2.0.
        val dimension = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                3f,
                resources.displayMetrics).roundToInt()
        dbugLabel.setPadding(
                dimension,
                dimension,
                dimension,
                dimension)
        dbugLabel.setTextColor(Color.WHITE)
        dbugLabel.setBold(true)
        dbugLabel.setBackgroundColor(Color.MAGENTA)
        dbugLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
        dbugLabel.setText(tagNm ?: resolveHolderName(target, holderNm))
        dbugLabel.setId(debugViewId)
        dbugLabel.setElevation(1.toPx())
        // Index 0 places the label first among the children. Its elevation of 1 still draws it
        // above siblings with none.
        target.addView(dbugLabel, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    // For a holder nested inside another RecyclerView, the label shows the outer holder's class name
    fun resolveHolderName(vGrp: ViewGroup, defHolderNm: String): String {
        // The walk below stops at this screen root view; without one, the holder's own name is
        // used.
        val linearView: View = bridgeCallback?.screen?.view ?: return defHolderNm
        var holderNm: String? = null
        val containNames = ArrayList<View>()
        var parentView: ViewParent? = vGrp.getParent()
        var curLayer = 0
        // Collects every View ancestor up to the root and counts the RecyclerViews among them; if
        // the root is never met, the walk runs to the top of the hierarchy.
        while (parentView != null && parentView != linearView) {
            if (parentView is RecyclerView) {
                curLayer++
            }
            if (parentView is View) {
                containNames.add(parentView)
            }
            parentView = parentView.getParent()
        }
        // Only two or more RecyclerView ancestors mean the holder sits inside a nested list.
        if (curLayer > 1) {
            var OutParentIndex = -1
            // Scanning from the end finds the RecyclerView closest to the root; after previous(),
            // nextIndex() is that element's index.
            val revIter = containNames.listIterator(containNames.size)
            while (revIter.hasPrevious()) {
                val view: View = revIter.previous()
                if (view is RecyclerView) {
                    OutParentIndex = revIter.nextIndex()
                    break
                }
            }
            if (OutParentIndex >= 0) {
                val OutParentView = containNames.removeAt(OutParentIndex) as RecyclerView
                var InParentView: View? = null
                // The ancestor whose direct parent is the outer RecyclerView is the outer list's
                // item view. With inner list A inside an item of outer list B, the list is [A,
                // ..., outerItem, B], B is removed, and outerItem is found.
                val revIter = containNames.listIterator(containNames.size)
                while (revIter.hasPrevious()) {
                    val view: View = revIter.previous()
                    if (view.getParent() == OutParentView) {
                        InParentView = view
                        break
                    }
                }
                if (InParentView != null) {
                    val holder: RecyclerView.ViewHolder? = OutParentView.findContainingViewHolder(InParentView)
                    if (holder != null) {
                        containNames.clear()
                        holderNm = holder.javaClass.getSimpleName()
                    }
                }
            }
        }
        containNames.clear()
        return holderNm ?: defHolderNm
    }
}
