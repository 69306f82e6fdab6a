/*
 * Manages floating draggable views and generated buttons through DraggableViewManager, tracking
 * each one by a caller tag in viewInfoByTag. Adding under a tag that is already registered returns
 * the existing view instead of creating another. Tapping a button reports its id and center point
 * to the caller; long-pressing either kind runs the dismiss callback, removes the view and forgets
 * its tag. removeViewByTag reuses that path by simulating a long click.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.environs.SsgApplication
import com.tool.component.ButtonComponent
import kotlin.math.roundToInt

object FloatingButtonManager {

    fun reportClickInfo(nz: ParamFunction<ClickInfo, Unit>, view: View) {
        // The position comes from the parent and falls back to 0 when the parent is not a View; a
        // parent at (100, 40) with a 60x30 button gives center (130, 55).
        val x = (view.parent as? View)?.x?.toInt() ?: 0
        val y = (view.parent as? View)?.y?.toInt() ?: 0
        val centerX = x + (view.measuredWidth / 2)
        val centerY = y + (view.measuredHeight / 2)
        nz.invoke(ClickInfo(view.id, centerX, centerY))
    }

    /**
     * Returns true so the long click counts as consumed.
     */
    fun onButtonLongClick(lz: Producer<Unit>, tag: String, view: View): Boolean {
        lz.invoke()

        DraggableViewManager.removeViewById(view.id)
        viewInfoByTag.remove(tag)

        return true
    }

    fun onViewLongClick(lz: Producer<Unit>, tag: String, view: View): Boolean {
        lz.invoke()

        DraggableViewManager.removeViewById(view.id)
        viewInfoByTag.remove(tag)

        return true
    }

    fun addView(
        buttonName: String,
        tag: String,
        onClick: ParamFunction<ClickInfo, Unit>,
        onDismiss: Producer<Unit>,
    ): View? {
        // For a known tag the stored id is looked up, and null is returned if no view with that id
        // is found.
        if (viewInfoByTag.containsKey(tag)) {
            viewInfoByTag[tag]?.apply {
                return DraggableViewManager.findViewById(id)
            } ?: return null
        }

        // The tag is registered inside createButton here, while the view overload registers it
        // itself.
        val buttonComponent = createButton(buttonName, tag)
        buttonComponent.setOnClickListener { view ->
            reportClickInfo(onClick, view)
        }
        buttonComponent.setOnLongClickListener { view ->
            onButtonLongClick(onDismiss, tag, view)
        }

        DraggableViewManager.addView(buttonComponent)
        return buttonComponent
    }

    fun addView(view: View, tag: String, onDismiss: Producer<Unit>): View? {
        if (viewInfoByTag.containsKey(tag)) {
            viewInfoByTag[tag]?.apply {
                return DraggableViewManager.findViewById(id)
            } ?: return null
        }

        // An id is required because lookup and removal through DraggableViewManager go by id.
        if (view.id == View.NO_ID) {
            view.id = View.generateViewId()
        }
        viewInfoByTag[tag] = ViewInfo(view.id)

        view.setOnLongClickListener { view ->
            onViewLongClick(onDismiss, tag, view)
        }

        DraggableViewManager.addView(view)
        return view
    }

    fun createButton(buttonName: String, tag: String): ButtonComponent {
        val buttonComponent = ButtonComponent(SsgApplication.sActivityContext)
        buttonComponent.id = View.generateViewId();

        // pick a color that no registered view uses yet
        val randomColor = run {
            var color: Int
            // Retries until the color differs from every tracked bgColor; entries added through
            // the view overload keep the default white, so white is rejected too.
            do {
                color = randomColor()
            } while (viewInfoByTag.isNotEmpty() && viewInfoByTag.any { it.value.bgColor == color })
            color
        }

        // Text is black on light fills with luminance above 0.5 and white otherwise; pure yellow
        // has a luminance of about 0.93, so it gets black text.
        buttonComponent.normalSet = ButtonColorSet(
            textColor = if (
                ColorUtils.calculateLuminance(randomColor) > 0.5
            ) {
                Color.BLACK
            } else {
                Color.WHITE
            },
            fillColor = randomColor
        )

        buttonComponent.text = buttonName

        buttonComponent.setTextStyle(Typeface.BOLD)
        buttonComponent.setPadding(UiFormatUtils.toPx(6).roundToInt())

        viewInfoByTag[tag] = ViewInfo(buttonComponent.id).apply {
            bgColor = randomColor
        }

        return buttonComponent
    }

    fun removeViewByTag(tag: String) {
        viewInfoByTag[tag]?.apply {
            val v = DraggableViewManager.findViewById<View>(id)
            // The simulated long click runs the dismiss path, which drops the tag; if the view is
            // not found, the entry stays.
            v?.performLongClick() ?: return
        } ?: return
    }

    /**
     * Insertion-ordered map from caller tag to the tracked view id and button color.
     */
    private val viewInfoByTag: LinkedHashMap<String, ViewInfo> = LinkedHashMap()
    data class ViewInfo(val id: Int) {
        @ColorInt
        var bgColor: Int = Color.WHITE //default - for random color
    }

    data class ClickInfo(val id: Int, val centerX: Int, val centerY: Int)
}
