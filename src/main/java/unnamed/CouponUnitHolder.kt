/*
 * Renders a coupon unit in Compose and routes coupon taps to logging and navigation. SetContent
 * delegates to CouponUnit, which draws nothing for an empty list, a horizontal row for several
 * coupons, or one padded layout for a single coupon. Each layout emits CouponEvent values that
 * onListEvent forwards to the public onCouponClick lambda, which calls the private handler with
 * the holder's property. The handler drops double taps, then either logs and opens the like
 * landing URL, or logs and starts a download that needs login.
 */
package unnamed

import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseUnitViewHolder as UnitHolderConfig
import unnamed.GlobalComposableViewHolder as BaseUnitHolder

class CouponUnitHolder(
    parent: ViewGroup,
    property: UnitHolderConfig.ViewHolderProperty,
) : BaseUnitHolder<CouponUnitUiData>(parent, property) {

    /**
     * Binds the constructor's property so callers only pass the item; inside the lambda the
     * two-argument call resolves to the private function.
     */
    @JvmField
    val onCouponClick: (CouponUnitItem) -> Unit = {
        onCouponClick(property, it)
    }

    private fun onCouponClick(property: UnitHolderConfig.ViewHolderProperty, data: CouponUnitItem) {
        // A detected double tap returns before any logging or navigation, so a repeated tap sends
        // no second event.
        if (ClickGuard.checkDoubleClick()) {
            return
        }
        when {
            data.isLikeCoupon -> {
                sendReacting(
                    "t00060",
                    data.logData,
                    ReactingInfoHolder(ReactingInfoHolder.UnitInfoHolder("text", null, null)),
                    arrayOf(
                        UnitTextInfo("tarea_addt_val", itemContext.getString(StringResourceIds.more)),
                    ),
                )
                UrlOpener.openUrl(data.likeLandingUrl)
            }
            else -> {
                sendReacting("t00019", data.logData, emptyArray())
                // When logged out, only the login screen is shown and no download is requested, so
                // the user has to tap again after logging in.
                if (!LoginChecker.isLogin()) {
                    FragmentStackManager2.showLoginScreen(property.bridgeCallback.fragmentActivity)
                } else {
                    // templateEventHandler is nullable, so with no handler the tap is logged but
                    // nothing else happens.
                    templateEventHandler?.onClickCouponDownload(data.origin)
                }
            }
        }
    }

    /**
     * CouponClicked is the only event handled here, and it goes through the same guarded path as
     * direct clicks.
     */
    private fun onListEvent(event: CouponEvent) {
        when (event) {
            is CouponEvent.CouponClicked -> {
                onCouponClick.invoke(event.data)
            }
        }
    }

    @Composable
    fun CouponUnit(data: CouponUnitUiData) {
        // An empty list emits no composable at all, so the unit takes no space.
        if (data.couponList.isNotEmpty()) {
            val onClickCoupon: (CouponEvent) -> Unit = {
                onListEvent(it)
            }

            val modifier = Modifier.fillMaxWidth()
            // Two or more coupons scroll horizontally, keyed by itemKey. A single coupon is laid
            // out directly with padding and an unspecified button height.
            if (data.couponList.size > 1) {
                LocalLazyRow(
                    data.couponList,
                    modifier,
                    keyOf = { itemKey },
                    intentHandler = onClickCoupon,
                    contentPadding = SpaceTokenValues(SpaceToken._16),
                    spacing = SpaceToken._10,
                )
            } else {
                // With exactly one coupon, safeGet(0) feeds the single layout, and the safe call
                // draws nothing if it yields null.
                data.couponList.safeGet(0)?.CouponMainLayout(
                    modifier = modifier.padding(
                        SpaceToken._16,
                        SpaceToken._10,
                        SpaceToken._16,
                    ),
                    onEvent = onClickCoupon,
                    couponButtonHeight = Dp.Unspecified,
                )
            }
        }
    }

    @Composable
    override fun SetContent(data: CouponUnitUiData) {
        CouponUnit(data)
    }
}
