/*
 * Shows debug template data as a small yellow-on-black TextView row, and tapping the row opens a
 * minimized JsonEditorFragment for the data in the view's tag. setData rewrites the text only when
 * TagChangeChecker reports that the bound data changed.
 */
package unnamed

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.environs.SsgApplication
import com.minolio.net.capture.JsonEditorFragment
import kotlin.math.roundToInt

class JsonTagViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : BaseUnitViewHolder(
    TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }, property
) {
    companion object {
        /**
         * Does nothing unless the tag is TemplateDebugUiData. A null json is passed as an empty
         * string, and the editor uses SsgApplication.sActivityContext.
         */
        @JvmStatic
        fun openJsonEditor(v: View) {
            val dataObj: Any? = v.tag
            val data = dataObj as? TemplateDebugUiData
            data?.let {
                JsonEditorFragment.newInstance(
                    SsgApplication.sActivityContext,
                    data.unitType,
                    data.json ?: "",
                    JsonEditorFragment.Options.Builder()
                        .setMinimized(true)
                        .setSkipEmptyFields(true)
                        .build()
                ).show(true)
            }
        }
    }

    init {
        with(itemView as TextView) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            setTextColor(Color.parseColor("#FCCB06"))
            setBackgroundColor(Color.BLACK)

            // Converts 5 dp to pixels for the current density, so at density 2.0 this is 10 px
            // after rounding.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5f,
                resources.displayMetrics
            ).roundToInt()

            setPadding(padding, padding, padding, padding)
            itemView.setOnClickListener { v -> openJsonEditor(v) }
        }
    }

    // Returns early when isChanged is false, so an unchanged row keeps its text, and data of any
    // other type also leaves the text as it is.
    override fun setData(holderInfo: HolderInfo, position: Int) {
        if (!TagChangeChecker.isChanged(
                itemView,
                holderInfo.data
            )
        ) return else (holderInfo.data as? TemplateDebugUiData)?.run { (itemView as TextView).text = getDispTxt() }
    }
}
