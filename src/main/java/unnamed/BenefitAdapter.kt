/*
 * Shows a product's benefit list in a RecyclerView, building one of four holder kinds from each
 * item's viewType and handing any other type to ProductBenefitAdapter. setData replaces the whole
 * item list and stores one BenefitClickListener, which each bind passes to the two button holders.
 * Those holders report taps as onClickTag with the tag text or as onClickAdditionalInfo with the
 * additional-info fields. Each holder casts its item view once, updates the listener on every
 * bind, and skips restyling when DataChangeChecker reports the data unchanged. Empty display text
 * hides a view instead of clearing its text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.tool.component.ButtonComponent
import com.tool.component.LabelComponent
import com.tool.component.constants.button.ButtonGravity

/**
 * 프로덕트 > 혜택
 */
class BenefitAdapter(val bridgeCallback: ScreenContext?) : ProductBenefitAdapter() {

    override fun getItemCount(): Int = getItems.size
    override fun getItemViewType(position: Int): Int {
        // When safeGet returns null for the position, the parent adapter's view type is used
        // instead.
        val item = getItems.safeGet(position)
        return item?.viewType ?: super.getItemViewType(position)
    }

    @CallSuper
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Indexes getItems directly, so position must be in range, and each cast below must match
        // its type code; for example, type 401 needs a BenefitLabelForCustom or the cast throws.
        val data = getItems[position].data
        when (getItemViewType(position)) {
            300 -> (holder as TagButtonViewHolder).setData(data as TextComponent, clickListener)
            301 -> (holder as LabelViewHolder).setData(data as TextComponent)
            401 -> (holder as LabelBenefitViewHolder).setData(data as BenefitLabelForCustom)
            500 -> (holder as ButtonBenefitViewHolder).setData(data as TextComponentConfig, clickListener)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Types 300 and 500 share the button layout and 301 and 401 share the label layout; only the
     * 500 holder receives bridgeCallback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        300 -> TagButtonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.prod_unit_benefit_button_component_item, parent, false))
        301 -> LabelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.prod_unit_benefit_label_component_item, parent, false))
        401 -> LabelBenefitViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.prod_unit_benefit_label_component_item, parent, false))
        500 -> ButtonBenefitViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.prod_unit_benefit_button_component_item, parent, false), bridgeCallback)
        else -> super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Assigned only in setData and read at bind time, so rows keep the older listener until they
     * are rebound.
     */
    private var clickListener: BenefitClickListener? = null
    /**
     * The callback defaults to null, which leaves every tap without effect until a listener is
     * supplied.
     */
    fun setData(dataList: ArrayList<BenefitViewItem>, callback: BenefitClickListener? = null) {
        this.clickListener = callback
        getItems.clear()
        getItems.addAll(dataList)
        notifyDataSetChanged()
    }

    // 상품 혜택 additional_info_ui_type 관련 리스너 - Interface
    interface BenefitClickListener {
        fun onClickTag(tagNm: String)
        fun onClickAdditionalInfo(anchorView: View, layerInfoTxt: String?, additionalInfoUiType: AdditionalInfoUiType)
    }

    class ButtonBenefitViewHolder(itemView: View, val bridgeCallback: ScreenContext?) : RecyclerView.ViewHolder(itemView) {

        private val buttonView = itemView as ButtonComponent
        private var clickListener: BenefitClickListener? = null

        init {
            buttonView.setOnClickListener { view ->
                val data = view.tag as? TextComponentConfig ?: return@setOnClickListener
                clickListener?.onClickAdditionalInfo(view, data.layerInfoTxt, data.additionalInfoUiType)
            }
        }

        fun setData(data: TextComponentConfig, callback: BenefitClickListener? = null) {
            // Stored before the change check so that a rebind with equal data still picks up a new
            // listener.
            this.clickListener = callback
            if (DataChangeChecker.isChanged(itemView, data)) {
                data.componentOption.setStyle(buttonView) // Style 처리
                val dispTxt = data.dispTxt
                if (!dispTxt.isNullOrEmpty()) buttonView.setText(dispTxt)
                buttonView.visibility = if (dispTxt.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Only SHPP_CST sets gravity; other types keep whatever gravity the view already
                // has.
                if (data.additionalInfoUiType == AdditionalInfoUiType.SHPP_CST) buttonView.setGravity(ButtonGravity.LEFT)
                buttonView.contentDescription = data.viewRplcTxt
                // Type NONE disables the button, so that item cannot be tapped.
                buttonView.isEnabled = data.additionalInfoUiType != AdditionalInfoUiType.NONE
                buttonView.isClickable = data.additionalInfoUiType != AdditionalInfoUiType.NONE
            }
        }
    }

    class TagButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val buttonView = itemView as ButtonComponent
        private var clickListener: BenefitClickListener? = null

        init {
            buttonView.setBouncyClickListener {
                // Sends the text stored under R.id.data by setData; before any bind getTag is null
                // and toString yields "null".
                clickListener?.onClickTag(buttonView.getTag(R.id.data).toString())
            }
        }


        fun setData(data: TextComponent, callback: BenefitClickListener? = null) {
            this.clickListener = callback
            if (DataChangeChecker.isChanged(itemView, data)) {
                data.componentOption.setStyle(buttonView)
                // Keeps the display text where the click handler set in init can read it.
                buttonView.setTag(R.id.data, data.dispTxt)
                val dispTxt = data.dispTxt
                if (!dispTxt.isNullOrEmpty()) buttonView.setText(dispTxt)
                buttonView.visibility = if (dispTxt.isNullOrEmpty()) View.GONE else View.VISIBLE
                buttonView.contentDescription = "${data.dispTxt} 태그로 검색 버튼"
            }
        }
    }

    class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val labelView: LabelComponent = itemView as LabelComponent

        fun setData(data: TextComponent) {
            if (DataChangeChecker.isChanged(itemView, data)) {
                data.componentOption.setStyle(labelView)
                val dispTxt = data.dispTxt
                if (!dispTxt.isNullOrEmpty()) labelView.setText(dispTxt)
                labelView.visibility = if (dispTxt.isNullOrEmpty()) View.GONE else View.VISIBLE
                labelView.contentDescription = data.dispTxt
            }
        }
    }

    /**
     * Differs from LabelViewHolder only in its data type and the spoken description suffix.
     */
    class LabelBenefitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val labelView: LabelComponent = itemView as LabelComponent

        fun setData(data: BenefitLabelForCustom) {
            if (DataChangeChecker.isChanged(itemView, data)) {
                data.componentOption.setStyle(labelView)
                val dispTxt = data.dispTxt
                if (!dispTxt.isNullOrEmpty()) labelView.setText(dispTxt)
                labelView.visibility = if (dispTxt.isNullOrEmpty()) View.GONE else View.VISIBLE
                labelView.contentDescription = "${data.dispTxt} 상품"
            }
        }
    }
}
