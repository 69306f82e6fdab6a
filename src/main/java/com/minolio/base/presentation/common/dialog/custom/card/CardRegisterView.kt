/*
 * Lets the user tick up to four PushCard entries in a two-column grid of checkboxes. setCardData
 * copies the list into CardAdapter, which rebinds rows and seeds its checked list from cards whose
 * selectedYn is "Y". Each tick or untick goes through onItemChecked, which keeps selectedYn and
 * that checked list in step, and getCheckedCardData hands the checked list back.
 */
package com.minolio.base.presentation.common.dialog.custom.card

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.setting.PushCard
import kotlin.math.roundToInt
import unnamed.R
import unnamed.SpaceItemDecoration

class CardRegisterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView

    init {
        inflate(context, R.layout.layout_dialog_card_register, this)
        orientation = VERTICAL
        recyclerView = findViewById<RecyclerView>(R.id.rvCards).apply {

            // Two columns; how many columns each item spans is left to CardSpanSizeLookup.
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = CardSpanSizeLookup()
            }

            adapter = CardAdapter()

            // The 5 dp and 10 dp spacings are turned into pixels for the current density, e.g. 15
            // px and 30 px at density 3.0.
            addItemDecoration(
                SpaceItemDecoration(
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).roundToInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).roundToInt()
                )
            )

        }

        // 15 dp on every side, e.g. 30 px at density 2.0.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            resources.displayMetrics
        ).roundToInt()

        setPadding(padding, padding, padding, padding)
    }

    fun setCardData(dataList: ArrayList<PushCard>) {
        // The cast holds because the adapter is set only in init, to a CardAdapter.
        val adapter = recyclerView.adapter as CardAdapter
        adapter.setData(dataList)
    }

    /**
     * Returns the adapter's own checked list rather than a copy, so it keeps changing as the user
     * ticks boxes.
     */
    fun getCheckedCardData(): List<PushCard> =
        (recyclerView.adapter as CardAdapter).getCheckedDataList()

    class CardAdapter : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

        private val dataList = ArrayList<PushCard>()
        // Holds the cards ticked now, in the order they were ticked.
        private val checkedDataList = ArrayList<PushCard>()

        // Copies the items into this adapter's list. checkedDataList is rebuilt from the cards
        // already marked "Y", because binding a row does not fire onItemChecked.
        fun setData(dataList: ArrayList<PushCard>) {
            this.dataList.run {
                clear()
                addAll(dataList)
            }
            checkedDataList.run {
                clear()
                addAll(dataList.filter { it.selectedYn == "Y" })
            }
            notifyDataSetChanged()
        }

        override fun getItemCount() = dataList.size

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            holder.setData(dataList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_dialog_card_register, parent, false)
            // Each holder gets this adapter's onItemChecked as its checkbox listener.
            return CardViewHolder(view, ::onItemChecked)
        }

        private fun onItemChecked(
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {

            if (buttonView == null) return
            // The row's PushCard is carried on the checkbox tag set in CardViewHolder.setData; a
            // view without one is ignored.
            val data = buttonView.tag as? PushCard ?: return

            // Reset first, so any path that does not accept the tick leaves the card at "N".
            data.selectedYn = "N"

            if (isChecked) {
                // At most four cards can be checked at once
                if (checkedDataList.size < 4) {
                    checkedDataList.add(data)
                    data.selectedYn = "Y"
                } else {
                    // With four cards checked, a fifth tick lands here: unticking the box calls
                    // this method again with isChecked false, and the remove below finds nothing
                    // to drop.
                    buttonView.isChecked = false
                }
            } else {
                checkedDataList.remove(data)
            }
        }

        fun getCheckedDataList() = checkedDataList

        class CardViewHolder(
            rootView: View,
            private val checkChangedListener: CompoundButton.OnCheckedChangeListener
        ) : RecyclerView.ViewHolder(rootView) {

            /**
             * The item layout's root must itself be an AppCompatCheckBox, or this cast throws.
             */
            private val checkBox: AppCompatCheckBox = itemView as AppCompatCheckBox

            init {
                checkBox.setOnCheckedChangeListener(checkChangedListener)
            }

            fun setData(data: PushCard) {
                checkBox.run {
                    // The listener is detached while isChecked is restored, so rebinding a row
                    // does not fire onItemChecked.
                    tag = data
                    text = data.crdNm
                    setOnCheckedChangeListener(null)
                    isChecked = data.selectedYn == "Y"
                    setOnCheckedChangeListener(checkChangedListener)
                }
            }

        }
    }
}
