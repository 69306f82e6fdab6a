/*
 * Shows a list of category items, which setData replaces as a whole. Each item gets one of two
 * view holder layouts, chosen per adapter by the display mall's site number. Both holders read the
 * bound item from the view tag on a tap. A tap on an unselected item sends a reacting event and
 * passes the item's adapter position to the shared onClickItem callback. On a full rebind the
 * holders set the image, name, accessibility text and selection style; on a duplicate bind they
 * refresh only the selection style.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.AccessibilityUtils as AccessibilityUtil
import unnamed.FrequentlyCtgItemBinding as CategoryItemBinding
import unnamed.FrescoImageLoader.loadImage

class CategoryListAdapter : BaseAdvertAdapter<BaseUnitViewHolder,FrequentlyCtgListItemUiData> {

    /**
     * Backing list that getCurrentList returns directly; it is changed only through setData, so
     * the list and getItemCount always agree after notifyDataSetChanged.
     */
    private val items = arrayListOf<FrequentlyCtgListItemUiData>()
    /**
     * Given to every holder created by onCreateHolder; it receives bindingAdapterPosition, not the
     * item itself, so the receiver must look the item up in its own list.
     */
    private val onClickItem : ParamFunction<Int, Unit>

    /**
     * Both constructors must set onClickItem, because the property is a val with no initializer.
     */
    constructor(property: BaseUnitViewHolder.ViewHolderProperty, onClickItem : ParamFunction<Int, Unit>): super(property) {
        this.onClickItem = onClickItem
    }

    constructor(bridgeCallback: ScreenContext, videoEventListener: VideoEventListener, onClickItem : ParamFunction<Int, Unit>) : super(bridgeCallback, videoEventListener) {
        this.onClickItem = onClickItem
    }

    /**
     * safeGet returns null for an out-of-range position, for example position 5 in a three-item
     * list, so logging gets null instead of an exception.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return safeGet(getCurrentList(), position)?.let {
            it.logData
        }
    }

    override fun getCurrentList(): List<FrequentlyCtgListItemUiData> = items
    /**
     * 데이터 사이즈
     */
    override fun getItemCount(): Int = getCurrentList().size

    override fun onBindHolder(holder: BaseUnitViewHolder, position: Int) {
    }

    /**
     * UI 데이터 리스트를 설정하고 화면을 업데이트한다.
     *
     * @param dataList [FrequentlyCtgListItemUiData] 데이터 리스트
     */
    fun setData(dataList: ArrayList<FrequentlyCtgListItemUiData>) {
        // Clearing first makes setData a full replacement: passing an empty list leaves the
        // adapter empty, and nothing from an earlier call stays behind.
        items.clear()
        items.addAll(dataList)

        // A full refresh is used because no diff is computed between the old and new items.
        notifyDataSetChanged()
    }

    /**
     * 뷰 홀더를 생성하는 함수.
     *
     * @param parent ViewGroup
     * @param viewType Int
     * parent ViewGroup 을 사용해서 뷰 홀더를 생성함. viewType Int 형식의 뷰 타입.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseUnitViewHolder {
        // Only the siteNo "7025" gets the icon-and-name layout; any other site gets
        // CategoryTextViewHolder, whose selection style leaves the text color unchanged.
        return if (property.bridgeCallback.getDisplayMall().siteNo == "7025") {
            CategoryViewHolder(parent, property, onClickItem)
        } else {
            CategoryTextViewHolder(parent, property, onClickItem)
        }
    }

    class CategoryViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
        onClickItem: ParamFunction<Int, Unit>
    ): BindingViewHolder2<CategoryItemBinding, FrequentlyCtgListItemUiData>(
        CategoryItemBinding.inflate(getInflater(parent), parent, false), property) {

        /**
         * The bound item comes from the view tag, so a tap does nothing if the tag is missing or
         * holds another type.
         */
        init {
            itemView.setOnClickListener { v ->
                itemView.getTag()?.let { tag ->
                    if(tag is FrequentlyCtgListItemUiData) {
                        // A tap on the item that is already selected sends no event and does not
                        // invoke the callback, so reselecting never triggers a reload.
                        if (!tag.isSelected) {
                            sendReacting("t00054")
                            onClickItem.invoke(bindingAdapterPosition)
                        }
                    }
                }
            }
        }

        override fun onDataChanged(data: FrequentlyCtgListItemUiData, position: Int) {
            // A missing image file name is passed as an empty string instead of null.
            loadImage(0, binding.sdIcon, data.origin.imgFileNm ?: "", null)
            binding.tvDispNm.text = data.origin.dispCtgNm
            AccessibilityUtil.setContentDescription(itemView, data.origin.dispCtgNm)
            bindSelection(data)
        }

        /**
         * On a duplicate bind the image and text stay as they are; only the selection state may
         * differ.
         */
        override fun onDataDuplicated(data: FrequentlyCtgListItemUiData, position: Int) {
            bindSelection(data)
        }

        private fun bindSelection(data: FrequentlyCtgListItemUiData) {
            itemView.isSelected = data.isSelected
            binding.tvDispNm.setBold(data.isSelected)
            // Selected items use gray900 and unselected ones gray800, set on every bind so that a
            // recycled view never keeps the previous item's color.
            binding.tvDispNm.setTextColor(ContextCompat.getColor(itemView.context, if(data.isSelected) R.color.gray900 else R.color.gray800))
        }
    }

    class CategoryTextViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
        onClickItem: ParamFunction<Int, Unit>
    ): BindingViewHolder2<CategoryTextItemBinding, FrequentlyCtgListItemUiData>(
        CategoryTextItemBinding.inflate(getInflater(parent), parent, false), property) {

        init {
            itemView.setOnClickListener { v ->
                itemView.getTag()?.let { tag ->
                    if(tag is FrequentlyCtgListItemUiData) {
                        if (!tag.isSelected) {
                            sendReacting("t00054")
                            onClickItem.invoke(bindingAdapterPosition)
                        }
                    }
                }
            }
        }

        override fun onDataChanged(data: FrequentlyCtgListItemUiData, position: Int) {
            loadImage(0, binding.sdIcon, data.origin.imgFileNm ?: "", null)
            binding.tvDispNm.text = data.origin.dispCtgNm
            AccessibilityUtil.setContentDescription(itemView, data.origin.dispCtgNm)
            bindSelection(data)
        }

        override fun onDataDuplicated(data: FrequentlyCtgListItemUiData, position: Int) {
            bindSelection(data)
        }

        /**
         * Unlike CategoryViewHolder, only bold and the selected flag change here, not the text
         * color.
         */
        private fun bindSelection(data: FrequentlyCtgListItemUiData) {
            itemView.isSelected = data.isSelected
            binding.tvDispNm.setBold(data.isSelected)
        }
    }
}
