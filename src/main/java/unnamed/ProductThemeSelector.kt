package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.product.unit.data.entity.ProductTheme
import com.minolio.feature.product.unit.data.entity.ProductThemeSet

@StabilityInferred(parameters = 1)
object ProductThemeSelector {
	/**
	 * 디스플레이 몰에 따라 적용할 상품테마를 선정한다.
	 */
	fun selectProductThemeSet(bridgeCallback: ScreenContext?, isForceSsgFit: Boolean = false): ProductThemeSet {
		// Any theme lookup falls back to the "6005" set when the target site has none.
		val targetSiteNo = getProductThemeSiteNo(bridgeCallback, isForceSsgFit)
		// Throws IllegalArgumentException if neither the site set nor the fallback set is
		// registered.
		return requireNotNull(
			if (getProdUnitThemeData().containsKey(targetSiteNo)) {
				getProdUnitThemeData()[targetSiteNo]
			} else {
				getProdUnitThemeData()["6005"]
			}
		)
	}

	/**
	 * These getters always pass isForceSsgFit = false.
	 */
	fun getProduct(bridgeCallback: ScreenContext?): ProductTheme {
		return selectProductThemeSet(bridgeCallback).basic
	}

	fun getSwipe(bridgeCallback: ScreenContext?): ProductTheme {
		return selectProductThemeSet(bridgeCallback).swipe
	}

	fun getContents(bridgeCallback: ScreenContext?): ProductTheme {
		return selectProductThemeSet(bridgeCallback).contents
	}

	fun getDeal(bridgeCallback: ScreenContext?): ProductTheme {
		return selectProductThemeSet(bridgeCallback).deal
	}

	fun getDealByHasUiKeyColor(bridgeCallback: ScreenContext?): ProductTheme {
		return selectProductThemeSet(bridgeCallback).dealByHasUiKeyColor
	}

	/**
	 * miniList
	 */
	fun getMiniList(bridgeCallback: ScreenContext?): ProductTheme {
		return selectProductThemeSet(bridgeCallback).miniList
	}

	/**
	 * miniList-image
	 */
	fun getMiniImage(bridgeCallback: ScreenContext?): ProductTheme {
		return selectProductThemeSet(bridgeCallback).miniImage
	}

	fun getReview(bridgeCallback: ScreenContext?): ProductTheme {
		return selectProductThemeSet(bridgeCallback).review
	}

	fun getProductThemeSiteNo(bridgeCallback: ScreenContext?): String {
		return getProductThemeSiteNo(bridgeCallback, false)
	}

	/**
	 * The order of checks decides the result. An emart or grocery mall wins over isForceSsgFit, so
	 * forcing with such a mall still yields "7018". The next check is the force flag, then the
	 * mall's own siteNo, used only when isUsingSet is true.
	 */
	fun getProductThemeSiteNo(bridgeCallback: ScreenContext?, isForceSsgFit: Boolean): String {
		val displayMall = bridgeCallback?.displayMall
		if (displayMall?.isEmartMallOrGrocery() == true) {
			return "7018"
		}
		return if (isForceSsgFit) {
			"6005"
		} else if (displayMall?.isUsingSet == true) {
			displayMall.siteNo
		} else {
			"6005"
		}
	}

	val defaultProductThemeSet: ProductThemeSet
		get() = requireNotNull(getProdUnitThemeData()["6005"])

	fun getEmallProductThemeSet(): ProductThemeSet {
		return requireNotNull(getProdUnitThemeData()["7018"])
	}
}
