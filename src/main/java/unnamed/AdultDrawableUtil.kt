/*
 * Chooses adult-certification overlay drawables for product images and turns shipping-cost info
 * into benefit list items. The getAdultDrawableType overloads use an item's certification flag,
 * its drink and adult checks, an anchor and a unit set to pick a DarkType, a GrayType or null.
 * getAdultDrawable and getEmAdultDrawable turn that choice into a drawable, or into a translucent
 * black GradientDrawable when it is null. getBenefitFromShppcstInfo maps each entry to a label or
 * a button item; the style comes from an explicit style first, then the force flag, then the unit
 * set. BenefitMapper forwards to these top-level functions as static methods for Java callers.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.core.content.res.ResourcesCompat

import com.facebook.drawee.generic.RoundingParams
import com.minolio.feature.product.abcmm.data.entity.DealCmptItem
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.abcmm.data.entity.ShppcstInfo
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.IconOption
import com.minolio.feature.product.unit.data.entity.PUComponentStyle

import unnamed.OnlyAdultDrawable as AdultDrawable
import unnamed.OnlyAdultDrawable.Anchor as AdultDrawableOption
import unnamed.OnlyAdultDrawable.Gravity as AdultDrawableSource
import unnamed.OnlyAdultDrawable.DrawableType as AdultDrawableType
import unnamed.OnlyAdultDrawable.DarkType
import unnamed.OnlyAdultDrawable.GrayType
import unnamed.UnitStyles as ComponentStyles
import unnamed.UnitSetResolver as UnitSetProvider
import unnamed.BenefitViewItem as BenefitItem
import unnamed.TextComponent as BenefitDisplayData
import unnamed.TextComponentConfig as BenefitButtonItem

/**
 * Uses the default rectangle with no corner radius, and resolves the color without a theme.
 */
private fun blackAlphaDrawable(context: Context): Drawable = GradientDrawable().apply {
    setColor(ResourcesCompat.getColor(context.resources, R.color.black_alpha3, null))
}

/**
 * Same fill with rounded corners, so the fallback can follow the rounding of the image it covers.
 */
private fun blackAlphaDrawable(context: Context, radius: Float): Drawable = GradientDrawable().apply {
    cornerRadius = radius
    setColor(ResourcesCompat.getColor(context.resources, R.color.black_alpha3, null))
}

/**
 * A null type means no adult overlay, so the result is the plain translucent fill and both margins
 * are ignored. Otherwise the margins go to the overlay drawable unchanged, even when null.
 */
fun getAdultDrawable(
    context: Context,
    onlyAdultDrawableType: AdultDrawableType?,
    hMargin: Float? = null,
    vMargin: Float? = null
): Drawable =
    if (onlyAdultDrawableType == null) {
        blackAlphaDrawable(context)
    } else {
        AdultDrawable(
            context = context,
            onlyAdultDrawableType = onlyAdultDrawableType,
            hMargin = hMargin,
            vMargin = vMargin
        )
    }

/**
 * Looks up the unit set for the given screen context on every call, then applies the set-based
 * rules.
 */
fun getAdultDrawableType(
    itemUnit: ItemUnit,
    bridgeCallback: ScreenContext? = null,
    adultDrawableOption: AdultDrawableOption = AdultDrawableOption.StartAnchor
): AdultDrawableType? {
    val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)

    return getAdultDrawableType(itemUnit, unitSet, adultDrawableOption)
}

/**
 * Keeps the input order and adds at most one item per entry. A null list gives an empty list, and
 * entries whose dispTxt is null or empty are dropped.
 */
fun getBenefitFromShppcstInfo(
    shppcstInfo: ArrayList<ShppcstInfo>?,
    set: GlobalUnitSet,
    isForceSsg: Boolean? = null,
    lbComponentStyle: PUComponentStyle? = null,
    btComponentStyle: PUComponentStyle? = null
): ArrayList<BenefitItem> {
    return arrayListOf<BenefitItem>().also {
        shppcstInfo?.forEach { cst ->
            if (!cst.dispTxt.isNullOrEmpty()) {
                // An entry with display text but no info text becomes a plain label with view type
                // 402. An entry with info text becomes a button with view type 500 that also
                // carries the info text.
                if (cst.infoTxt.isNullOrEmpty()) {
                    it.add(
                        BenefitItem(
                            viewType = 402,
                            data = BenefitDisplayData(
                                cst.dispTxt,
                                lbComponentStyle ?: if (isForceSsg == true) {
                                    // An explicit label style wins. Otherwise a true isForceSsg
                                    // picks the SSG style whatever the set, and failing that the
                                    // set decides. For example, FOOD with no style and isForceSsg
                                    // null gives the round EM label.
                                    ComponentStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM
                                } else {
                                    // BASIC and any other set share the SSG label style.
                                    when (set) {
                                        GlobalUnitSet.FOOD -> ComponentStyles.EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM
                                        GlobalUnitSet.NON_FOOD -> ComponentStyles.SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM
                                        else -> ComponentStyles.SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM
                                    }
                                }
                            ),
                            benefitType = ComponentKeys.SHPP_CST_INFO.key
                        )
                    )
                } else {
                    it.add(
                        BenefitItem(
                            viewType = 500,
                            data = BenefitButtonItem(
                                cst.dispTxt,
                                cst.infoTxt,
                                btComponentStyle ?: if (isForceSsg == true) {
                                    // The button style is chosen in the same order as the label
                                    // style, and each built-in choice attaches the same
                                    // caret_down_medium icon option.
                                    ComponentStyles.SSG_BUTTON_SOLID_XXS_GRAY_05_RECT_MEDIUM_ICON_OPTION(IconOption("caret_down_medium", null, "R"))
                                } else {
                                    when (set) {
                                        GlobalUnitSet.FOOD -> ComponentStyles.EM_BUTTON_SOLID_XXS_GRAY_05_ROUND_MEDIUM_ICON_OPTION(IconOption("caret_down_medium", null, "R"))
                                        // Unlike the other sets, NON_FOOD uses an outline button
                                        // in GRAY_01.
                                        GlobalUnitSet.NON_FOOD -> ComponentStyles.SM_BUTTON_OUTLINE_XXS_GRAY_01_RECT_MEDIUM_ICON_OPTION(IconOption("caret_down_medium", null, "R"))
                                        else -> ComponentStyles.SSG_BUTTON_SOLID_XXS_GRAY_05_RECT_MEDIUM_ICON_OPTION(IconOption("caret_down_medium", null, "R"))
                                    }
                                },
                                cst.dispTxt + " 안내 버튼",
                                AdditionalInfoUiType.SHPP_CST
                            ),
                            benefitType = ComponentKeys.SHPP_CST_INFO.key
                        )
                    )
                }
            }
        }
    }
}

/**
 * Deal component items get only the centered variants and take no anchor or set. The drink check
 * runs first, so an item passing both checks gets the dark type, and a null check result counts as
 * false.
 */
fun getCmptAdultDrawableType(
    itemUnit: DealCmptItem
) = if (itemUnit.needAdultCertification.isTrueY()) {
    when {
        itemUnit.isAdultDrinkItem() == true -> AdultDrawable.DarkCenteredType
        itemUnit.isAdultItem() == true -> AdultDrawable.GrayCenteredType
        else -> null
    }
} else {
    null
}

/**
 * Unlike getAdultDrawable, this passes the image's RoundingParams to the overlay instead of
 * margins.
 */
fun getEmAdultDrawable(
    context: Context,
    onlyAdultDrawableType: AdultDrawableType?,
    lp: RoundingParams? = null
): Drawable =
    if (onlyAdultDrawableType == null) {
        // The fallback radius is the first value of cornersRadii, or 0 when lp or its radii are
        // null or the array is empty, so only a uniform rounding is matched exactly.
        blackAlphaDrawable(context, lp?.cornersRadii?.firstOrNull() ?: 0f)
    } else {
        AdultDrawable(
            context = context,
            lp = lp,
            onlyAdultDrawableType = onlyAdultDrawableType
        )
    }

/**
 * True only when the resolved unit set is FOOD.
 */
fun isEmallFit(bridgeCallback: ScreenContext?) =
    UnitSetProvider.getUnitSet(bridgeCallback) == GlobalUnitSet.FOOD

/**
 * True for the BASIC set or when isForceSsg is true; a null isForceSsg counts as false.
 */
fun isSsgFit(bridgeCallback: ScreenContext?, isForceSsg: Boolean? = null) =
    UnitSetProvider.getUnitSet(bridgeCallback) == GlobalUnitSet.BASIC || isForceSsg == true

/**
 * Drink items are checked before plain adult items and get a DarkType. Other items that need
 * certification get a GrayType, and items without certification get null.
 */
fun getAdultDrawableType(
    itemUnit: ItemUnit,
    set: GlobalUnitSet,
    adultDrawableOption: AdultDrawableOption = AdultDrawableOption.StartAnchor
) = if (itemUnit.needAdultCertification.isTrueY()) {
    when {
        // The anchor maps to a gravity: CenterAnchor gives EndGravity and EndAnchor gives
        // CenterGravity. StartAnchor depends on the set; for example, BASIC gives
        // BottomEndGravity.
        itemUnit.isAdultDrinkItem() == true -> when (adultDrawableOption) {
            AdultDrawableOption.CenterAnchor -> DarkType(AdultDrawableSource.EndGravity)
            AdultDrawableOption.EndAnchor -> DarkType(AdultDrawableSource.CenterGravity)
            // This when has no else, so it must name every GlobalUnitSet value, and adding a value
            // needs a branch here.
            AdultDrawableOption.StartAnchor -> when (set) {
                GlobalUnitSet.BASIC -> DarkType(AdultDrawableSource.BottomEndGravity)
                GlobalUnitSet.FOOD -> DarkType(AdultDrawableSource.CenterGravity)
                GlobalUnitSet.NON_FOOD -> DarkType()
            }
        }
        itemUnit.isAdultItem() == true -> when (adultDrawableOption) {
            // EndAnchor always takes the 32 size. With other anchors only the FOOD set
            // gets it.
            AdultDrawableOption.EndAnchor -> GrayType(size = 32f)
            else -> when (set) {
                // For example, StartAnchor with BASIC or NON_FOOD falls to GrayType with its
                // default size.
                GlobalUnitSet.FOOD -> GrayType(size = 32f)
                else -> GrayType()
            }
        }
        else -> null
    }
} else {
    null
}

/**
 * Same rule as the screen-context overload, but without the unit set lookup.
 */
fun isSsgFit(set: GlobalUnitSet, isForceSsg: Boolean? = null) =
    set == GlobalUnitSet.BASIC || isForceSsg == true

/**
 * The adult overlay and benefit helpers above, called through one name
 * (BenefitMapper.getAdultDrawable(...)).
 */
object BenefitMapper {

    @JvmStatic
    @JvmOverloads
    fun getAdultDrawable(context: Context, onlyAdultDrawableType: AdultDrawableType?, hMargin: Float? = null, vMargin: Float? = null): Drawable =
        unnamed.getAdultDrawable(context, onlyAdultDrawableType, hMargin, vMargin)

    @JvmStatic
    @JvmOverloads
    fun getEmAdultDrawable(context: Context, onlyAdultDrawableType: AdultDrawableType?, lp: RoundingParams? = null): Drawable =
        unnamed.getEmAdultDrawable(context, onlyAdultDrawableType, lp)

    @JvmStatic
    @JvmOverloads
    fun getAdultDrawableType(
        itemUnit: ItemUnit,
        bridgeCallback: ScreenContext? = null,
        adultDrawableOption: AdultDrawableOption = AdultDrawableOption.StartAnchor
    ): AdultDrawableType? = unnamed.getAdultDrawableType(itemUnit, bridgeCallback, adultDrawableOption)

    /**
     * Here the set has no default, so Java callers can leave out only the anchor.
     */
    @JvmStatic
    @JvmOverloads
    fun getAdultDrawableType(
        itemUnit: ItemUnit,
        set: GlobalUnitSet,
        adultDrawableOption: AdultDrawableOption = AdultDrawableOption.StartAnchor
    ): AdultDrawableType? = unnamed.getAdultDrawableType(itemUnit, set, adultDrawableOption)

    @JvmStatic
    @JvmOverloads
    fun getBenefitFromShppcstInfo(
        shppcstInfo: ArrayList<ShppcstInfo>?,
        set: GlobalUnitSet,
        isForceSsg: Boolean? = null,
        lbComponentStyle: PUComponentStyle? = null,
        btComponentStyle: PUComponentStyle? = null
    ): ArrayList<BenefitItem> = unnamed.getBenefitFromShppcstInfo(shppcstInfo, set, isForceSsg, lbComponentStyle, btComponentStyle)

    @JvmStatic
    fun isEmallFit(bridgeCallback: ScreenContext?): Boolean = unnamed.isEmallFit(bridgeCallback)

    @JvmStatic
    @JvmOverloads
    fun isSsgFit(bridgeCallback: ScreenContext?, isForceSsg: Boolean? = null): Boolean = unnamed.isSsgFit(bridgeCallback, isForceSsg)

    @JvmStatic
    @JvmOverloads
    fun isSsgFit(set: GlobalUnitSet, isForceSsg: Boolean? = null): Boolean = unnamed.isSsgFit(set, isForceSsg)
}
