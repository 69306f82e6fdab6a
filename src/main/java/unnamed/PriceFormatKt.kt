/*
 * Builds the two price strings for a product from PDPrice, choosing rules by price.type. The first
 * string stays empty when no higher reference price applies. Each type compares a different
 * reference field (fxprc, bfSellprc or sellprc) against bestAmt or sellprc, using isPriceValid to
 * skip empty and zero values. getSellPrcSub supplies the currency suffix shown after a price.
 */
package unnamed

import android.text.TextUtils
import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.detail.base.PDPrice

/**
 * (할인전가격, 판매가)
 */
fun getPDPrice(price: PDPrice?): Pair<String, String>? {
    if (price == null) {
        return null
    }
    return when (price.type) {
        "0001" -> {
            when {
                // bestAmt takes precedence over sellprc. For example, fxprc 10000 with bestAmt
                // 8000 yields formatted 10000 and 8000, while equal values leave the first string
                // empty.
                price.bestAmt.isPriceValid() && price.bestAmt != price.fxprc -> {
                    price.fxprc.toCommaFormat() to price.bestAmt.toCommaFormat()
                }

                price.sellprc.isPriceValid() && price.sellprc != price.fxprc -> {
                    price.fxprc.toCommaFormat() to price.sellprc.toCommaFormat()
                }

                else -> {
                    "" to price.fxprc.toCommaFormat()
                }
            }
        }

        "0003" -> {
            when {
                price.bestAmt.isPriceValid() && price.bestAmt != price.bfSellprc -> {
                    // A bfSellprc of "0" is replaced by sellprc as the first value.
                    val origin = if (price.bfSellprc == "0") {
                        price.sellprc
                    } else {
                        price.bfSellprc
                    }
                    origin.toCommaFormat() to price.bestAmt.toCommaFormat()
                }

                price.sellprc.isPriceValid() && price.sellprc != price.bfSellprc -> {
                    price.bfSellprc.toCommaFormat() to price.sellprc.toCommaFormat()
                }

                else -> {
                    "" to price.bfSellprc.toCommaFormat()
                }
            }
        }

        "0005" -> {
            when {
                price.sellprc.isPriceValid() -> {
                    // Only sellprc is validated here; when bestAmt matches it, no first value is
                    // shown.
                    if (price.bestAmt == price.sellprc) {
                        "" to price.sellprc.toCommaFormat()
                    } else {
                        price.sellprc.toCommaFormat() to price.bestAmt.toCommaFormat()
                    }
                }

                else -> {
                    "" to ""
                }
            }
        }

        "0006" -> {
            when {
                price.bestAmt.isPriceValid() -> {
                    if (price.bestAmt == price.sellprc) {
                        "" to price.sellprc.toCommaFormat()
                    } else {
                        price.sellprc.toCommaFormat() to price.bestAmt.toCommaFormat()
                    }
                }

                // With no valid bestAmt, a non-empty monthUsgFee becomes the only price.
                price.monthUsgFee.isNullOrEmpty().not() -> {
                    "" to price.monthUsgFee.toCommaFormat()
                }

                else -> {
                    "" to ""
                }
            }
        }

        else -> {
            // Any other type value compares bestAmt directly with sellprc.
            if (TextUtils.isEmpty(price.bestAmt).not() && price.bestAmt != price.sellprc) {
                price.sellprc.toCommaFormat() to price.bestAmt.toCommaFormat()
            } else {
                "" to price.sellprc.toCommaFormat()
            }
        }
    }
}

fun getSellPrcSub(uitemSamePrcYn: String?, isDeal: Boolean = false): String {
    val context = SsgApplication.getContext()
    // "N" adds a suffix, " 외" for deals and "~" otherwise. Any other value, null included, gives
    // the bare won string.
    return if (uitemSamePrcYn == "N") {
        context.getString(R.string.won) + if (isDeal) " 외" else "~"
    } else {
        context.getString(R.string.won)
    }
}

/**
 * False for null, empty and exactly "0"; any other string passes.
 */
fun String?.isPriceValid(): Boolean {
    return isNullOrEmpty().not() && equals("0").not()
}
