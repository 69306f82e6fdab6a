/*
 * Binds a delivery card: radio button, bordered background, text or image emblem, two message
 * lines, a nested info list and optional package info. onDataChanged does all view binding, while
 * the click and touch handlers read the current item back from itemView.tag. So openInfoPage does
 * nothing unless the tag holds a DeliveryCardInfoUiData. A tap on the card, a tap on the radio
 * button, or a release on the nested list away from its clickable children all end in
 * openInfoPage. That method passes infoUrl and deliveryType to ReactingLinkHandler.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.BaseSectionAdapter as BaseMultiTypeAdapter
import unnamed.DeliCardInfoNewUiData as DeliveryCardInfoUiData
import unnamed.ItemListener as BannerViewType
import unnamed.WebPageHost as BannerSectionType
import unnamed.ViewUtils as ItemListValidator

class DeliveryInfoViewHolder(parent : ViewGroup, property: ViewHolderProperty)
    : BaseViewHolder<PrdInfoDeliCardBinding, DeliveryCardInfoUiData, BannerSectionType, BannerViewType>(
        PrdInfoDeliCardBinding.inflate(getInflater(parent), parent, false),
        property
) {

    var callback: () -> Unit = { }
    /**
     * Nested adapter for infoList; each bind in onDataChanged gives it this holder's logData and
     * the new list.
     */
    private val infoAdapter = BaseMultiTypeAdapter<PrdInfoUiData>(property).apply { definePrdInfoViews() }

    init {
        binding.apply {
            // Keeps the inner list out of nested scrolling with the enclosing scroll container.
            rvInfos.isNestedScrollingEnabled = false
            rvInfos.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            rvInfos.adapter = infoAdapter
            // On ACTION_UP outside any clickable child row view, the card's info page opens and
            // returning true intercepts the gesture. Every other event passes through to the inner
            // items unchanged.
            rvInfos.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    var returnValue = false
                    if (e.action == MotionEvent.ACTION_UP) {
                        if (!isTouchOnClickableChild(rv, e)) {
                            openInfoPage()
                            returnValue = true
                        }
                    }
                    return returnValue
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })

            // Corner radius is 10.toPx() rounded to a whole pixel count.
            ItemListValidator.setBottomRoundCorners(vPackageBackground, 10.toPx().roundToInt())

            // Radio button clicks are forwarded to itemView.performClick, so both paths reach
            // onItemClick.
            rbButton.setOnClickListener(::onRadioButtonClick)
            itemView.setOnClickListener(::onItemClick)
        }
    }

    private fun onRadioButtonClick(view: View){
        itemView.performClick()
    }

    private fun onItemClick(view: View){
        openInfoPage()
    }

    private fun openInfoPage(){
        getCurrentData()?.run {
            // An empty URL leaves the tap with no effect.
            if(this.infoUrl.isEmpty()) return
            val reactingLinkHandler = ReactingLinkHandler(property, logData)
            reactingLinkHandler.pageRefresh(this@DeliveryInfoViewHolder, this.infoUrl, this.deliveryType)
        }
    }

    /**
     * Checks only the direct children of the row under the touch, not deeper descendants. Returns
     * false when no row is hit or the row is not a ViewGroup.
     */
    private fun isTouchOnClickableChild(rv: RecyclerView, e: MotionEvent): Boolean {
        val childView = rv.findChildViewUnder(e.x, e.y)

        if (childView is ViewGroup) {
            for (i in 0 until childView.childCount) {
                val child = childView.getChildAt(i)
                // The event coordinates are relative to rv, which is why rv is passed as the
                // parent for the screen-coordinate conversion.
                if (isPointInsideView(rv, child, e.x.toInt(), e.y.toInt()) && child.isClickable) {
                    return true
                }
            }
        }
        return false
    }

    private fun getCurrentData(): DeliveryCardInfoUiData? = itemView.tag as? DeliveryCardInfoUiData

    /**
     * Turns (x, y), relative to parent, into screen coordinates and tests them against view's
     * half-open screen bounds. Example: parent at screen (0, 200), view at (10, 250) sized 100x40,
     * touch (50, 60) gives (50, 260). That point is inside, since 10 ≤ 50 < 110 and 250 ≤ 260 <
     * 290.
     */
    private fun isPointInsideView(parent:View, view: View, x: Int, y: Int): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]

        val viewWidth = view.width
        val viewHeight = view.height
        val viewXEnd = viewX + viewWidth
        val viewYEnd = viewY + viewHeight

        val parentLocation = IntArray(2)
        parent.getLocationOnScreen(parentLocation)
        val parentX = parentLocation[0] + x
        val parentY = parentLocation[1] + y

        return ((parentX >= viewX) && (parentX < viewXEnd)
                && (parentY >= viewY) && (parentY < viewYEnd))
    }

    override fun onDataChanged(data: DeliveryCardInfoUiData, position: Int) {
        // The card itself is clickable only while the radio button shows; the inner list's
        // intercept path does not check this.
        itemView.isClickable = data.isRadioBtnVisible
        binding.rbButton.apply {
            visibility = if(data.isRadioBtnVisible) View.VISIBLE else View.GONE
            isChecked = data.isSelected
        }

        // mutate() keeps the stroke change from reaching other views that share the same drawable
        // state. Selected cards get a gray900 border, others gray200.
        binding.vBackground.background?.mutate().also {
            if(it is GradientDrawable)
                it.setStroke(1.toPx().roundToInt(), ContextCompat.getColor(itemView.context, if(data.isSelected) R.color.gray900 else R.color.gray200))
        }

        bindDeliveryEmblem(data)

        ProductInfoViewHelper.setMessage(binding.tvDeliInfo1, data.deliInfoText1)
        ProductInfoViewHelper.setMessage(binding.tvDeliInfo2, data.deliInfoText2)

        with(infoAdapter) {
            parentLogData = this@DeliveryInfoViewHolder.logData
            setData(data.infoList)
        }

        bindPackageInfo(data)
    }

    /**
     * Shows exactly one of the text emblem or the image emblem, or neither for any other
     * DrawableSpec. The visible emblem takes deliveryType as its content description.
     */
    private fun bindDeliveryEmblem(data: DeliveryCardInfoUiData){
        val emblem = data.deliveryEmblem
        when (emblem) {
            is DrawableSpec.TextDrawable -> {
                binding.vDeliEmblem.apply {
                    text = emblem.text
                    setTextColor(emblem.textColor)
                    (background?.mutate() as? GradientDrawable)?.also { it.setTint(emblem.bgColor) }
                    visibility = View.VISIBLE
                }
                binding.sdvDeliEmblem.visibility = View.GONE
                binding.vDeliEmblem.contentDescription = data.deliveryType
            }
            is DrawableSpec.ImageDrawable -> {
                FrescoImageLoader.loadImage(
                        700,
                        binding.sdvDeliEmblem,
                        emblem.imageUrl,
                        null,
                        (binding.sdvDeliEmblem).getFrescoListener()
                )
                binding.sdvDeliEmblem.visibility = View.VISIBLE
                binding.vDeliEmblem.visibility = View.GONE
                binding.sdvDeliEmblem.contentDescription = data.deliveryType
            }
            else -> {
                binding.vDeliEmblem.visibility = View.GONE
                binding.sdvDeliEmblem.visibility = View.GONE
            }
        }
    }

    /**
     * packageInfo pairs an image URL with HTML-bearing text; null hides the whole gPackageInfo
     * group.
     */
    private fun bindPackageInfo(data: DeliveryCardInfoUiData){
        data.packageInfo?.run{
            val imgUrl = this.first
            val infoText = this.second
            FrescoImageLoader.loadImage(
                    700,
                    binding.sdvPackage,
                    imgUrl,
                    null
            )
            binding.tvPackageInfo.text = StringUtils2.replaceHtml(infoText)
            binding.gPackageInfo.visibility = View.VISIBLE
        } ?: run{
            binding.gPackageInfo.visibility = View.GONE
        }
    }
}
