/*
 * Binds a product's price strings to as many as six text views found under a root view. Any of
 * these views may be missing from the layout. An optional theme is applied once in the
 * constructor; it sets gravity, style and weight for five views, and tvSuffixTxt is left unthemed.
 * setData can then be called again for each product. It either hides every price view or shows
 * each one only when its text is non-empty, and it also sets optional debug backgrounds and
 * accessibility descriptions.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.minolio.feature.product.unit.data.entity.ProductTheme

class PriceViewBinder(
    rootView: View,
    theme: ProductTheme? = null,
    val bridgeCallback: ScreenContext? = null
) {
    /**
     * findViewById returns null when the id is absent, so every use below is null-safe and one
     * binder fits layouts that lack some of these views.
     */
    private val tvReleasePrice: AppCompatTextView? = rootView.findViewById(ViewIds.tvReleasePrice)
    private val tvStrikeOutPrice: AppCompatTextView? = rootView.findViewById(ViewIds.tvStrikeOutPrice)
    private val tvDcRate: AppCompatTextView? = rootView.findViewById(ViewIds.tvDcRate)
    private val tvDispPrice: AppCompatTextView? = rootView.findViewById(ViewIds.tvDisplayPrice)
    private val tvSuffixTxt: AppCompatTextView? = rootView.findViewById(ViewIds.tvSuffixTxt)
    private val tvUnitPrice: AppCompatTextView? = rootView.findViewById(ViewIds.tvUnitPrice)

    init {
        // Without a theme the views keep the styling from their layout.
        if (theme != null) {
            val priceSet = theme.priceSet
            tvReleasePrice?.apply {
                gravity = Gravity.CENTER_VERTICAL
                priceSet.releaseInfo.setTheme(tvReleasePrice, 2)

                setRegular()
            }
            tvStrikeOutPrice?.apply {
                gravity = Gravity.CENTER_VERTICAL
                setStrikeThrough()
                priceSet.strikeOutInfo.setTheme(tvStrikeOutPrice, 2)

                setRegular()
            }
            tvDcRate?.apply {
                gravity = Gravity.CENTER_VERTICAL
                priceSet.dcInfo.setTheme(tvDcRate, 2)

                setSemiBold()
            }
            tvDispPrice?.apply {
                gravity = Gravity.CENTER_VERTICAL
                priceSet.dispPrcInfo.setTheme(tvDispPrice, 2)

                setSemiBold()
            }
            tvUnitPrice?.apply {
                gravity = Gravity.CENTER_VERTICAL
                priceSet.unitPrcInfo.setTheme(tvUnitPrice, 2)

                setRegular()
            }
        }
    }

    fun setData(data: ProductUnit) {
        // A product with null priceData leaves every view unchanged.
        setData(data.priceData)
    }

    fun setData(data: PriceData?) {
        data?.apply {
            // Hides all six views, including the suffix. A later call with display on makes each
            // view visible again according to its own text.
            if (!isDisplayPriceYn) {
                // 가격 문구 비노출
                val tabViews: List<AppCompatTextView?> = listOf(
                    tvReleasePrice,
                    tvStrikeOutPrice,
                    tvDcRate,
                    tvDispPrice,
                    tvSuffixTxt,
                    tvUnitPrice
                )
                tabViews.forEach {
                    it?.visibility = View.GONE
                }
            } else {
                tvReleasePrice?.text = releasePrice
                // Visibility is recomputed on every call, so a reused view never keeps a state
                // from an earlier product. Example: a null or empty releasePrice sets the view to
                // GONE.
                tvReleasePrice?.isVisible = !releasePrice.isNullOrEmpty()

                tvStrikeOutPrice?.text = strikeOutPrice
                tvStrikeOutPrice?.isVisible = !strikeOutPrice.isNullOrEmpty()

                tvDcRate?.text = dcRate
                tvDcRate?.isVisible = !dcRate.isNullOrEmpty()

                tvDispPrice?.text = dispPrice
                tvDispPrice?.isVisible = !dispPrice.isNullOrEmpty()

                tvSuffixTxt?.text = suffixTxt
                // suffixTxt is checked with isNotEmpty rather than isNullOrEmpty, so only an empty
                // string hides it.
                tvSuffixTxt?.isVisible = suffixTxt.isNotEmpty()

                tvUnitPrice?.text = unitPrice
                tvUnitPrice?.isVisible = !unitPrice.isNullOrEmpty()

                // When this admin toggle is off, backgrounds are not touched, so any color set
                // earlier stays.
                if (AdminMenuPrefs.getToggleState("ProductUnitPriceInfoChecker")) {
                    if (usePriceInfo) {//가격 정보 사용 시 투명, 미사용 시 연분홍
                        tvDcRate?.setBackgroundColor(Color.TRANSPARENT)
                        tvDispPrice?.setBackgroundColor(Color.TRANSPARENT)
                        tvSuffixTxt?.setBackgroundColor(Color.TRANSPARENT)
                    } else {
                        tvDcRate?.setBackgroundColor(Color.parseColor("#FFE5E5"))
                        tvDispPrice?.setBackgroundColor(Color.parseColor("#FFE5E5"))
                        tvSuffixTxt?.setBackgroundColor(Color.parseColor("#FFE5E5"))
                    }
                }

                // Only three views get descriptions. They are set even when those views were
                // hidden above for empty text.
                val accessibility = data.accessibility
                tvStrikeOutPrice?.setContentDescription(accessibility.strikeOutPriceRplcTxt)
                tvDcRate?.setContentDescription(accessibility.dcRateRplcTxt)
                tvDispPrice?.setContentDescription(accessibility.dispPriceRplcTxt)
            }
        }
    }
}
