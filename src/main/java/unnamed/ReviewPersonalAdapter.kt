/*
 * Lists the attributes of one ReviewRecomAttrState as selectable text chips, and keeps that
 * state's selects map, keyed by adapter position, in step with taps. setPersonal must run before
 * any bind or click, since personal is lateinit and both read it. Each selection change is pushed
 * to handleModel as a RECOM_SELECT update, but only when recomAttrGrpCd is non-null.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.review.data.entity.ReviewRecomAttrList

@StabilityInferred(parameters = 0)
class ReviewPersonalAdapter(private val handleModel: CustomInfoUpdater?) :
    RecyclerView.Adapter<ReviewPersonalAdapter.PersonalAttrViewHolder>() {
    /**
     * Row positions in this list are the keys used in personal.selects, so the two must describe
     * the same attribute order.
     */
    private val items = ArrayList<ReviewRecomAttrList>()
    private lateinit var personal: ReviewRecomAttrState
    private var type = 0
    fun getItem(position: Int): ReviewRecomAttrList {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the whole list and redraws every row. The selects map of the given state is kept as
     * it is, so earlier selections show as selected when rows bind.
     */
    fun setPersonal(personal: ReviewRecomAttrState, type: Int) {
        LogUtil.d("TRACE_CEHCK_1 : setPersonal >> PERSONAL_SELECT >> " + personal.selects)
        this.personal = personal
        this.type = type
        items.clear()
        val att = personal.attrLists
        if (att != null && att.size > 0) {

            items.addAll(att)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PersonalAttrViewHolder, position: Int) {
        holder.setPesonalAttr(position, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalAttrViewHolder {
        val layout =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_review_personal_attr_grp_child, parent, false)
        return PersonalAttrViewHolder(layout)
    }

    inner class PersonalAttrViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val attrText: TextView

        init {
            attrText = rootView.findViewById(R.id.tvPesonalAttr)
            attrText.setOnClickListener { view -> onAttrClick(view) }
        }

        fun onAttrClick(v: View) {
            val pos = adapterPosition
            // The holder has no adapter position, for example after removal.
            if (pos == RecyclerView.NO_POSITION) return
            // With maxSelectCount of 1, the rows act like a radio group that can be cleared.
            // Tapping the selected row deselects it. Tapping another row clears the map, selects
            // the new row and redraws all rows so the old highlight disappears.
            if (personal!!.maxSelectCount == 1) {
                if (personal!!.selects.containsKey(pos)) {
                    personal!!.selects.remove(pos)
                    notifyItemChanged(pos)
                } else {
                    personal!!.selects.clear()
                    personal!!.selects[pos] = getItem(pos)
                    notifyDataSetChanged()
                }
            } else {
                if (personal!!.selects.containsKey(pos)) {
                    personal!!.selects.remove(pos)
                } else {
                    // A maxSelectCount of -1 means no limit. Otherwise, with a max of 3 and three
                    // rows already selected, a fourth tap shows the limit toast and returns before
                    // any update is sent.
                    if (personal!!.maxSelectCount != -1) {
                        val selectCount = personal!!.selects.size
                        if (selectCount >= personal!!.maxSelectCount) {
                            ToastManager.show(
                                v.context.resources.getString(
                                    R.string.product_review_media_alert_upload_image_select_limit,
                                    personal!!.maxSelectCount
                                )
                            )
                            return
                        }
                    }
                    personal!!.selects[pos] = getItem(pos)
                }
            }

            val recomAttrGrpCd = personal!!.recomAttrGrpCd
            if (recomAttrGrpCd != null) {
                    LogUtil.d("TRACE_CEHCK_1 : update >> item >> PERSONAL_SELECT >> " + personal!!.selects.values)


                handleModel?.update(
                    "RECOM_SELECT",
                    recomAttrGrpCd,
                    personal!!.recomAttrGrpId,
                    personal!!.selects.values
                )
            }
            // Redraws the tapped row. In the single-select switch case, the full refresh above has
            // already covered it.
            notifyItemChanged(pos)
        }

        fun setPesonalAttr(position: Int, recomAttrList: ReviewRecomAttrList) {
            attrText.text = recomAttrList.recomAttrNm
            attrText.isSelected = personal!!.selects.containsKey(position)
        }
    }
}
