package unnamed

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.minolio.feature.product.unit.progressbar.recommand.service.entity.TitleMap

/**
 * The head of the recommended products: the main title in bold over the sub title; a missing
 * title is hidden. The rows are built in code.
 */
class RecommendTitleViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<ViewBinding, TitleMap>(titleBinding(parent), property) {

    private val tvMainTitle = (itemView as LinearLayout).getChildAt(0) as TextView
    private val tvSubTitle = (itemView as LinearLayout).getChildAt(1) as TextView

    override fun onDataChanged(data: TitleMap, position: Int) {
        tvMainTitle.setTextWithVisibility(data.mainTitle)
        tvSubTitle.setTextWithVisibility(data.subTitle)
    }

    companion object {
        private fun titleBinding(parent: ViewGroup): ViewBinding {
            val context = parent.context
            val padding = DensityUtils.dpToPx(context, 16)
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding, padding, padding, padding)
                addView(TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                    setTypeface(typeface, Typeface.BOLD)
                })
                addView(TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                })
            }
            return ViewBinding { root }
        }
    }
}
