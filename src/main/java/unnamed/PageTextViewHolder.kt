/*
 * Shows one debug text row in a list. The holder builds its own full-width TextView, fills it from
 * a TemplateDebugApiUiData, and on tap opens a minimized JSON editor with that item's JSON.
 * openJsonEditor reads the item back from the view's tag, so a tap does nothing unless the tag
 * holds a TemplateDebugApiUiData.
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

class PageTextViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseUnitViewHolder(TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }, property) {
    init {
        val tv = itemView as TextView
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        tv.setTextColor(Color.BLACK)
        // Converts 5dp to pixels for the current display density and rounds the result; for
        // example, a density of 3 gives 15px on every side.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f,
            tv.getResources().getDisplayMetrics()
        ).roundToInt()
        tv.setPadding(padding, padding, padding, padding)
        itemView.setOnClickListener(View.OnClickListener { v: View -> openJsonEditor(v) })
    }

    /** 해당 레이아웃 id 클릭시 [TemplateDebugApiUiData]에 들어있는 json 에디터 실행  */
    private fun openJsonEditor(view: View) {
        val data = view.tag
        if (data is TemplateDebugApiUiData) {
            // The editor is opened on the application's stored activity context rather than on the
            // view's own context.
            val activity = SsgApplication.sActivityContext
            val titleText = "Page " + data.page
            // When the item has no JSON, the editor gets an empty string instead of the text
            // "null".
            var jsonString = ""
            data.json?.let { jsonString = it.toString() }
            val fragment = JsonEditorFragment.newInstance(
                activity,
                titleText,
                jsonString,
                JsonEditorFragment.Options.Builder()
                    .setMinimized(true)
                    .setSkipEmptyFields(true)
                    .build()
            )
            fragment.show(true)
        }
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        // Skips rebinding when the item hasn't changed; data that is not a TemplateDebugApiUiData
        // also leaves the view as it was.
        if (TagChangeChecker.isChanged(itemView, holderInfo.data)) {
            val data = holderInfo.data
            if (data is TemplateDebugApiUiData) {
                val tv = itemView as TextView
                tv.text = data.getDispTxt()
                // A magenta background marks an API warning; cyan marks every other item.
                if (data.apiWarning) {
                    itemView.setBackgroundColor(0xFFFF00FF.toInt()) // Magenta
                } else {
                    itemView.setBackgroundColor(0xFF00FFFF.toInt()) // Cyan
                }
            }
        }
    }
}
