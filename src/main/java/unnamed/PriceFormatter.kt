/*
 * Turns integer prices into won labels and joins a minimum and a maximum into one range label.
 * getRoundNumber snaps a price down for a minimum or up for a maximum. It uses 1,000-won steps
 * below 100,000 and 10,000-won steps up to 99,999,999. formatPrice spells the rounded value with 만
 * and 천 units. getConvertedPriceRange compares the two labels to choose between the range, 이하 and
 * 이상 forms.
 */
package unnamed

import kotlin.math.ceil

/**
 * 가격 포맷터 유틸리티 클래스
 * 가격 범위를 사용자 친화적인 문자열로 변환
 */
class PriceFormatter {
    companion object {

        const val MAX_PRICE_INT = 99990000

        /**
         * When price is 100,000 or more, two cases show the fixed label 9,999만원: a null rounding
         * result, which becomes an empty string, and a rounded value of 100,000,000 or more.
         */
        fun formatPrice(price: Int?, isMinValue: Boolean): String {
            if (price == null) return "0원"

            // 10만원 미만은 천원 단위
            val isLessThanHundredThousand = price < 100000

            // 반올림 값을 계산
            val roundedPrice = getRoundNumber(price, isMinValue)?.toString() ?: ""

            // 10만원 미만일 때 천원 단위 포맷
            return if (isLessThanHundredThousand) {
                // For example, maximum 5,000 gives "5000", so remaining is empty and the label is
                // 5천원. Minimum 12,345 rounds to "12000", which gives the 만 part for "1", then "
                // 2천", then 원.
                if (roundedPrice.length < 4) {
                    // 4자리 미만일 때는 콤마와 '원'을 추가
                    StringUtils.toCommaFormat(roundedPrice, "원")
                } else {
                    // 천원 단위 처리
                    val thousandUnit = roundedPrice[roundedPrice.length - 4] // 천의 자리 추출
                    val remaining = roundedPrice.slice(0 until roundedPrice.length - 4) // 나머지 부분

                    StringBuilder().apply {
                        if (remaining.isNotEmpty()) {
                            append(StringUtils.toCommaFormat(remaining, "만"))
                        }
                        // A zero thousands digit is skipped. Maximum 99,500 rounds up to "100000",
                        // so only the 만 part for "10" and 원 are appended.
                        if (thousandUnit != '0') {
                            if (isNotEmpty()) append(" ")
                            append(thousandUnit).append("천")
                        }
                        append("원")
                    }.toString()
                }
            } else {
                // 10만원 이상일 때 처리
                if (roundedPrice.isEmpty() || StringUtils.toIntDef(
                        roundedPrice,
                        0
                    ) >= 100000000
                ) {
                    "9,999만원"
                } else {
                    // Dropping the last four digits leaves whole 만 units: minimum 1,234,567 rounds
                    // to 1230000, and "123" is passed on.
                    val formattedPrice = roundedPrice.slice(0 until roundedPrice.length - 4)
                    StringUtils.toCommaFormat(formattedPrice, "만원")
                }
            }
        }

        fun getConvertedPriceRange(minPrc: Int?, maxPrc: Int?): String {
            val min = formatPrice(minPrc, true)
            val max = formatPrice(maxPrc, false)

            return when {
                // A null minimum formats to the literal 0원, so a null minimum with a real maximum
                // takes the 이하 branch. A null maximum falls to the 이상 branch, and both null give
                // "0원 이상".
                min != "0원" && min != "9,999만원" && max != "0원" -> {
                    min + "~" + max
                }
                min == "0원" && max != "0원" -> {
                    max + " 이하"
                }
                else -> {
                    min + " 이상"
                }
            }
        }

        fun getRoundNumber(price: Int?, isMinValue: Boolean): Int? {
            return when {
                price == null -> 0
                // Prices under 1,000 round to 0 as a minimum and to 1,000 as a maximum.
                price in 0..999 -> if (isMinValue) 0 else 1000
                price in 1000..99999 -> {
                    val minValue = 1000f
                    roundPrice(price, minValue, isMinValue)
                }
                price in 100000..99999999 -> {
                    val minValue = 10000f
                    roundPrice(price, minValue, isMinValue)
                }
                else -> {
                    // Negative prices and prices of 100,000,000 or more cap a minimum at
                    // MAX_PRICE_INT and leave a maximum null.
                    if (isMinValue) MAX_PRICE_INT else null
                }
            }
        }

        private fun roundPrice(price: Int, minValue: Float, isMinValue: Boolean): Int? {
            // A minimum truncates by integer division and a maximum rounds up with ceil: 12,345
            // with a 1,000 unit gives 12000 and 13000 respectively.
            val roundedValue = if (isMinValue) {
                (price / minValue.toInt()).toFloat() * minValue
            } else {
                ceil(price / minValue) * minValue
            }

            // Rounding up can cross the cap: a maximum of 99,999,999 ceils to 100,000,000 and
            // returns null.
            return if (roundedValue.toInt() >= 100000000) {  // 1억
                if (isMinValue) MAX_PRICE_INT else null
            } else {
                roundedValue.toInt()
            }
        }
    }

}
