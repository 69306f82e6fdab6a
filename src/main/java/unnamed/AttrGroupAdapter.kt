/*
 * Shows each attribute group of a ReviewCommonGrp as a row with a group name and up to three
 * options, each option a title and a radio button. setCommonGrp must run before any row is bound,
 * because binding and click handling both read the lateinit commonGrp. The chosen option of each
 * group is kept in commonGrp.selects as group id to button index, so a recycled row rebuilds its
 * checks from that shared map instead of from the view. When the user checks an option, the index
 * is stored there and the change is passed to handleModel.update.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.minolio.feature.product.review.data.entity.ReviewAttrGrpList
import com.minolio.feature.product.review.data.entity.ReviewCommonGrp

@StabilityInferred(parameters = 0)
class AttrGroupAdapter(private val handleModel : CustomInfoUpdater?) : RecyclerView.Adapter<AttrGroupAdapter.AttrGroupViewHolder>() {

    /**
     * Set only by setCommonGrp; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var commonGrp : ReviewCommonGrp
    /**
     * The rows shown; getItem indexes it directly, so a position outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    private val grpList = ArrayList<ReviewAttrGrpList>()

    fun getItem(position: Int): ReviewAttrGrpList {
        return grpList[position]
    }

    override fun getItemCount(): Int {
        return grpList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCommonGrp(commonGrp : ReviewCommonGrp) {
        LogUtil.d("PKIM_CEHCK_1 : setCommonGrp >> ITEM_RADIO >> .." + commonGrp.selects )
        this.commonGrp = commonGrp
        // Clearing first means a null or empty attrGrpList leaves zero rows instead of the
        // previous group's rows.
        grpList.clear()
        commonGrp.attrGrpList?.let {
            if (it.isNotEmpty()) {
                grpList.addAll(it)
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttrGroupViewHolder {
        val binding = RecomAttrItemBinding.inflate(parent.inflater, parent, false)

        return AttrGroupViewHolder(binding)

    }

    override fun onBindViewHolder(h: AttrGroupViewHolder, position: Int) {
        h.setRecomAttr(getItem(position))
    }


    inner class AttrGroupViewHolder(private val binding: RecomAttrItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Slot k of titleViews pairs with slot k of radioButtons and with recomAttrList[k], so at
         * most three options of a group appear.
         */
        private val titleViews = arrayListOf(binding.tvRecomAttrNm1, binding.tvRecomAttrNm2, binding.tvRecomAttrNm3)
        private val radioButtons = arrayListOf(binding.rbRecomRadio1, binding.rbRecomRadio2, binding.rbRecomRadio3)
        /**
         * Created once per holder, then detached and reattached around each bind so that checks
         * made while binding do not reach onRadioChecked.
         */
        private val checkedChangeListener = RadioGroup.OnCheckedChangeListener { radioGroup, i -> onRadioChecked(this, this@AttrGroupAdapter, radioGroup, i) }

        init {
            with(binding) {
                // Tapping an option's area checks its radio button; the RadioGroup then reports
                // the change to checkedChangeListener when it is attached.
                vRecomAttr1.setOnClickListener { onAttr1Clicked(this@AttrGroupViewHolder, it) }
                vRecomAttr2.setOnClickListener { onAttr2Clicked(this@AttrGroupViewHolder, it) }
                vRecomAttr3.setOnClickListener { onAttr3Clicked(this@AttrGroupViewHolder, it) }
            }
        }

        private fun onAttr1Clicked(holder: AttrGroupViewHolder, view: View) {
            holder.binding.rbRecomRadio1.isChecked = true
        }

        private fun onAttr2Clicked(holder: AttrGroupViewHolder, view: View) {
            holder.binding.rbRecomRadio2.isChecked = true
        }

        private fun onAttr3Clicked(holder: AttrGroupViewHolder, view: View) {
            holder.binding.rbRecomRadio3.isChecked = true
        }

        /**
         * 추천 속성 그룹 라디오 버튼 클릭시 처리
         */
        private fun onRadioChecked(
            holder: AttrGroupViewHolder,
            adapter: AttrGroupAdapter,
            radioGroup: RadioGroup?,
            resId: Int
        ) {
            // A holder that is not bound to an adapter position ignores the check.
            val pos = holder.absoluteAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return
            holder.run {
                val grp = adapter.getItem(pos)
                // The checked view id becomes a slot index; clearCheck reports -1, which matches
                // no button.
                val buttonPos = radioButtons.indexOfFirst { it.id == resId }
                if (buttonPos == -1) return
                // A slot with no option behind it, such as slot 3 when the group has two options,
                // records nothing.
                val recomAttr = grp.recomAttrList.getOrNull(buttonPos) ?: return
                titleViews.forEachIndexed { index, textView ->
                    textView.isSelected = (index == buttonPos)
                    textView.setBold(index == buttonPos)
                }
                adapter.commonGrp.also {
                    // The index is saved before the null check below, so the selection survives
                    // rebinding even when no update is sent.
                    it.selects.put(grp.recomAttrGrpId, buttonPos)
                    // This return leaves onRadioChecked entirely, because the also and run blocks
                    // are inline.
                    val cd = it.recomAttrGrpCd ?: return
                    LogUtil.d("PKIM_CEHCK_1 : update >> item >> ITEM_RADIO >> ...")
                    handleModel?.update("RECOM_SELECT_RADIO", cd, grp.recomAttrGrpId, recomAttr)
                }
            }
        }

        /**
         *
         * 추천 속성 그룹 설정
         */
        fun setRecomAttr(grpList: ReviewAttrGrpList) {
            // Binding rebuilds both the checks and the title styles from selects, not from
            // whatever the recycled views held before.
            binding.tvRecomGrpNm.text = grpList.recomAttrGrpNm

            val grpId = grpList.recomAttrGrpId
            binding.rgRecomRadio.apply {
                // Without detaching, clearCheck or check below would rerun onRadioChecked and send
                // update again for a selection that is only being restored.
                setOnCheckedChangeListener(null)
                with(commonGrp) {
                    if (!selects.containsKey(grpId)) {
                        clearCheck()
                        titleViews.forEachIndexed { index, textView ->
                            textView.isSelected = false
                            textView.setBold(false)
                            // An option missing from recomAttrList gets an empty title, and its
                            // button's content description uses that same text.
                            val txt = grpList.recomAttrList.getOrNull(index)?.recomAttrNm ?: ""
                            textView.text = txt
                            radioButtons.getOrNull(index)?.let { rb ->
                                setContentDescription(rb, textView.text.toString())
                            }
                        }
                    } else {
                        val selectedIndex = selects[grpId] ?: return
                        val radioBtn = radioButtons.getOrNull(selectedIndex)
                        radioBtn?.run {
                            // check is the RadioGroup's, applied to this button's id; with
                            // selects[grpId] = 1, rbRecomRadio2 is checked and tvRecomAttrNm2 is
                            // selected and bold.
                            check(id)
                            titleViews.forEachIndexed { index, textView ->
                                textView.isSelected = index == selectedIndex
                                textView.setBold(index == selectedIndex)
                                val txt = grpList.recomAttrList.getOrNull(index)?.recomAttrNm ?: ""
                                textView.text = txt
                                radioButtons.getOrNull(index)?.let { rb ->
                                    setContentDescription(rb, textView.text.toString())
                                }
                            }
                        }

                    }
                }

                // Reattached only after the restored state is in place, so from here on only user
                // checks reach onRadioChecked.
                setOnCheckedChangeListener(checkedChangeListener)
            }
        }


    }

}
