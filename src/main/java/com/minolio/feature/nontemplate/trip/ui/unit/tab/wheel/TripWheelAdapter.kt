/*
 * A RecyclerView adapter for a single-selection horizontal strip of TripTabCornr entries, where
 * every row shares the one view type given to setData. onCreateHolder inflates the theme layout
 * for TYPE_THEME and the category layout for any other type, and stores the type on the
 * WheelViewHolder. onBindHolder binds category rows through bindCategory, and popular and special
 * rows too after resizing them. selectedPosition is shared with the click handler: a tap moves the
 * selection, redraws every row so only the selected one shows its wheel icon, then notifies
 * mItemClickListener.
 */
package com.minolio.feature.nontemplate.trip.ui.unit.tab.wheel

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import kotlin.math.roundToInt
import unnamed.BaseAdvertAdapter
import unnamed.BaseUnitViewHolder
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import kr.co.minolio.R
import unnamed.DrawableRes2
import unnamed.FrescoImageLoader
import unnamed.HolderInfo
import unnamed.TripWheelCategoryItemBinding
import unnamed.TripWheelThemeItemBinding
import unnamed.ViewIds
import unnamed.inflater
import unnamed.isValid
import unnamed.safeGet
import unnamed.toPx

/**
 * Category, Popular, Theme 리스트 아답터
 *
 */
class TripWheelAdapter(property: ViewHolderProperty
) : BaseAdvertAdapter<BaseUnitViewHolder, TripTabCornr>(property) {

    /**
     * The adapter keeps its own list and setData replaces its contents, so later changes to the
     * caller's list do not reach the adapter.
     */
    private val items = ArrayList<TripTabCornr>()

    /**
     * 현재 선택된 아이템의 position
     */
    var selectedPosition = 0

    /**
     * One type for the whole list, and getItemViewType returns it whatever the position.
     */
    private var viewType = TripWheelListView.TYPE_CATEGORY

    var mItemClickListener: OnItemClickListener? = null

    private val allLabel = "전체"

    override fun getCurrentList(): List<TripTabCornr> = items



    override fun getItemViewType(position: Int) = viewType



    override fun getItemCount() = items.size

    /**
     * Selection returns to the first row before the items are replaced, so after any reload the
     * first row shows the wheel icon.
     */
    fun setData(itemList: ArrayList<TripTabCornr>, pType: Int) {
        selectedPosition = 0
        viewType = pType
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    /**
     * Category, popular and special all use the category layout, and only TYPE_THEME gets its own.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int) : BaseUnitViewHolder {
        val holder : WheelViewHolder
        if (viewType == TripWheelListView.TYPE_THEME) {
            holder =
                WheelViewHolder(
                    TripWheelThemeItemBinding.inflate(parent.inflater, parent, false).root,
                    property
                )
        } else {
            holder = WheelViewHolder(
                TripWheelCategoryItemBinding.inflate(parent.inflater, parent, false).root,
                property
            )
        }
        // The holder keeps its type so that onBindHolder can branch on the holder instead of the
        // position.
        holder.viewType = viewType
        return holder
    }

    override fun onBindHolder(holder: BaseUnitViewHolder, position: Int) {
        // Binding is skipped when safeGet gives null for the position.
        items.safeGet(position)?.run {
            if (holder is WheelViewHolder) {
                when (holder.viewType) {
                    TripWheelListView.TYPE_CATEGORY -> bindCategory(holder, this, position)
                    TripWheelListView.TYPE_POPULAR, TripWheelListView.TYPE_SPECIAL-> {
                        // Runs on each bind, before the shared binding, and sets the image frame
                        // to 60 by 60 and the title width to 62, each passed through toPx.
                        holder.updateLayoutPopular()
                        bindCategory(holder, this, position)
                    }



                }
            }
        }
    }

    /**
     * Category 아이템 바인딩
     *
     * @param holder 뷰홀더 객체
     * @param data 아이템 데이터
     * @param position 아이템 position
     */
    private fun bindCategory(holder: WheelViewHolder, data: TripTabCornr, position: Int) {
        // Only the row whose position equals selectedPosition shows the wheel icon, and every
        // other row hides it.
        holder.setWheelVisibility(selectedPosition == position)

        holder.itemView.run {

            // The listener keeps the position from bind time; each click calls
            // notifyDataSetChanged, so rows are bound again and the stored positions stay current.
            setOnClickListener {

                selectedPosition = position
                // A full redraw is what clears the icon from the previous row, because the old
                // selection is not kept anywhere else.
                notifyDataSetChanged()
                // The listener runs after the adapter's own selection has changed, and it also
                // runs when the row that is already selected is tapped again.
                mItemClickListener?.onClick(position)
            }
        }


        holder.setCategoryWheel(data)

    }





    /**
     * 뷰홀더 클래스
     */
    class WheelViewHolder(
        itemView: View,
        property: ViewHolderProperty
    ) : BaseUnitViewHolder(itemView, property) {

        /** 뷰타입 */
        var viewType = 100

        /** 이미지 레이아웃 */
        private val layoutImg: View = this.itemView.findViewById(ViewIds.layout_img)

        /** 포커스 아이콘 */
        private val ivWheel: ImageView = this.itemView.findViewById(ViewIds.iv_wheel)

        /** 제목 TextView */
        val tvTitle: TextView = this.itemView.findViewById(ViewIds.tv_title)

        /** 카테고리 이미지 */
        private val ivCategory: SimpleDraweeView =
            (this.itemView.findViewById(ViewIds.iv_category) as SimpleDraweeView).apply {
                // The colour filter is set once when the holder is created, and SRC_ATOP tints
                // only the pixels the image draws.
                setColorFilter(Color.parseColor("#0D000000"), PorterDuff.Mode.SRC_ATOP)
            }
        /** 인기 아이콘 (Category) */
        private val ivPopularity: View = this.itemView.findViewById(ViewIds.iv_popularity)

        /** 중앙 타이틀 */
        private val tvCenterTitle: TextView = this.itemView.findViewById(ViewIds.tv_center_title)

        /** 색상 리소스로 텍스트 색상 설정 */
        private fun TextView.setTextColorRes(colorResId: Int) {
            setTextColor(ContextCompat.getColor(context, colorResId))
        }

        /**
         * (카테고리) Wheel 아이템 설정
         *
         * @param data 아이템 데이터
         */
        fun setCategoryWheel(data: TripTabCornr) {
            // 이미지 세팅
            tvCenterTitle.visibility = View.GONE
            // The centre title is hidden just before this, so only the first case shows it. Cases
            // are checked in order: an entry without a valid cornrSetId gets a fixed drawable and
            // a white centre title; otherwise a valid image URL is loaded; failing both, the image
            // is cleared.
            when {
                !data.cornrSetId.isValid() -> {
                    // Clearing first drops any image left from a recycled row before the loader
                    // sets the drawable.
                    ivCategory.setImageResource(0)
                    FrescoImageLoader.loadImage(
                        ivCategory,
                        DrawableRes2.tr_ani_bg_g_60
                    )
                    tvCenterTitle.setTextColorRes(R.color.white)
                    tvCenterTitle.visibility = View.VISIBLE
                }

                data.cornrSetImgUrl.isValid() ->
                    FrescoImageLoader.loadImage(201, ivCategory, data.cornrSetImgUrl, null)

                else -> {
                    ivCategory.setImageResource(0)
                }
            }

            // 인기 아이콘 설정
            ivPopularity.visibility = if ("Y" == data.popuCityYn) View.VISIBLE else View.GONE

            // 제목 텍스트 설정
            tvTitle.text = data.cornrSetNm.orEmpty()
        }


        override fun setData(holderInfo: HolderInfo, position: Int) {
            // Not Implementation
        }

        /**
         * 휠 표시 설정
         *
         * @param isVisible 보여짐 여부
         */
        fun setWheelVisibility(isVisible: Boolean) {
            ivWheel.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        /**
         * 인기/스페셜 아이템 레이아웃 설정
         */
        fun updateLayoutPopular() {
            // Sizes are set on every call rather than toggled, so binding the same holder more
            // than once leaves the same result.
            layoutImg.updateLayoutParams {
                width = 60.toPx().roundToInt()
                height = 60.toPx().roundToInt()
            }
            tvTitle.updateLayoutParams {
                width = 62.toPx().roundToInt()
            }
        }

    }

    /**
     * Being a fun interface, it can be given to mItemClickListener as a lambda.
     */
    fun interface OnItemClickListener {
        /**
         * 아이템 클릭 이벤트
         *
         * @param position 아이템 포지션
         */
        fun onClick(position: Int)
    }

}
