/*
 * Binds one coupon row. The constructor builds the multicolour gradient background, the two click
 * handlers and the fixed accessibility labels once. onDataChanged then sets the chevron icon and
 * discount texts for each bound item. Both click handlers read the current CouponUiData from
 * itemView.tag, so a click does nothing when the tag holds anything else.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.talmetec.reacting.dao.UnitTextInfo

class CouponViewHolder3(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseViewHolder<CouponItemBinding2, CouponUiData, WebPageHost, CouponDownListener>(
        CouponItemBinding2.inflate(getInflater(parent), parent, false), property
    ) {
    init {
        // The last two colour stops are equal, so the outer end of the gradient is one flat
        // colour.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                Color.parseColor("#fecc1f"),
                Color.parseColor("#fe3a6b"),
                Color.parseColor("#a33ffa"),
                Color.parseColor("#3798fb"),
                Color.parseColor("#26d866"),
                Color.parseColor("#26d866"),
            )
        )
        gradientDrawable.setGradientRadius(1300f)
        gradientDrawable.cornerRadius = 5f
        // The radius applies only to the radial type, and the LEFT_RIGHT orientation has no
        // effect on it.
        gradientDrawable.gradientType = GradientDrawable.RADIAL_GRADIENT;
        // A centre of (0, 0) puts the radial origin at the top-left corner of the bounds, so
        // colours spread from that corner over the 1300-pixel radius.
        gradientDrawable.setGradientCenter(0f, 0f)
        binding.vBg.background = gradientDrawable

        // The tracking event fires before the coupon goes to itemListener; with no listener set,
        // only the event is sent.
        binding.vCover.setOnClickListener { view ->
            val data = itemView.tag as? CouponUiData ?: return@setOnClickListener
            sendReacting("t00019")
            itemListener?.onCouponDown(data)
        }
        // The tracking event for this link is sent before data.url is opened.
        binding.tvDcTitle.setOnClickListener { view ->
            val data = itemView.tag as? CouponUiData ?: return@setOnClickListener
            sendReacting("t00060", UnitTextInfo("tarea_addt_val", "맘키즈_가입"))
            UrlOpener.openUrl(data.url)
        }
        AccessibilityUtils.setContentDescription(itemView, itemView.context.getString(StringResourceIds.accessibility_itemdetail_coupon_down))
        AccessibilityUtils.setContentDescription(binding.tvDcTitle, itemView.context.getString(StringResourceIds.accessibility_itemdetail_coupon_join))
    }

    override fun onDataChanged(data: CouponUiData, position: Int) {
        // The tinted chevron is placed in the end (right) slot of the title and set again on every
        // bind.
        binding.tvDcTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
            DrawableUtils.getTintMutate(
                binding.tvDcTitle.context,
                DrawableRes2.svg_chevron_right_small,
                ResourcesCompat.getColor(binding.tvDcTitle.resources, R.color.gray900, null)
            ), null)

        binding.tvDcValue.text = data.dcValue
        binding.tvDcMsg.text = data.dcContent
        // The two strings are joined with no separator between them.
        AccessibilityUtils.setContentDescription(binding.vCover, data.dcValue + data.dcContent)
    }
}
