/*
 * Turns brand store URLs into a BrandStoreInfo and maps an icon type to colors and styles.
 * getBrandStoreInfoFromUrl picks a display policy from substrings of the URL, then extractStoreId
 * takes the store ID either from the host (through matchHostGroup) or from the path segment after
 * brandStore. The icon-type helpers treat a case-insensitive "BLACK" as the dark variant and
 * anything else, null included, as the light one. setSystemBarTheme combines one of them with a
 * parsed background color.
 */
package unnamed

import unnamed.AppConfig as DomainConfig
import android.graphics.Color
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreDisplayPolicy
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo

class BrandStoreUtils {
    companion object {
        
        /**
         * 특정 타입 브랜드스토어에 대한 ID를 URL로 부터 추출
         * @param storeType 브랜드 스토어 타입
         * @param url 추출할 URL
         */
        fun extractStoreId(
            storeType: BrandStoreDisplayPolicy, 
            url: String?, 
            is3rdDomain: Boolean
        ): String {
            // A null or empty URL yields an empty ID for every policy, and so does any failed
            // match below.
            if (url.isNullOrEmpty()) return ""

            val uri = Uri.parse(url)

            return when (storeType) {
                BrandStoreDisplayPolicy.BLOSSOM -> {
                    val rex = "(.*)\\.(mblossom|m-blossom|blossom)\\.shop\\.example.*"
                    matchHostGroup(uri, rex)
                }

                BrandStoreDisplayPolicy.FAMILY -> {
                    // On a third-level domain the middle label is not required, so
                    // store1.shop.example gives "store1"; otherwise store1.family.shop.example
                    // gives "store1".
                    val rex = if (is3rdDomain) "(.*)\\.shop\\.example.*"
                    else "(.*)\\.(mfamily|family)\\.shop\\.example.*"

                    matchHostGroup(uri, rex)
                }

                BrandStoreDisplayPolicy.BARO_QUICK,
                BrandStoreDisplayPolicy.NORMAL,
                BrandStoreDisplayPolicy.GIFTSHOP -> {
                    val pathSegments: List<String> = uri.pathSegments
                    // Only the first brandStore segment counts: /brandStore/abc/x gives "abc", and
                    // a trailing /brandStore with nothing after it gives "".
                    for ((i, segment) in pathSegments.withIndex()) {
                        if ("brandStore" == segment) {
                            return pathSegments.getOrNull(i + 1) ?: ""
                        }
                    }
                    ""
                }
            }
        }

        fun matchHostGroup(uri: Uri, regexPattern: String): String {
            var host = uri.host.orEmpty()
            // When SEVER_MODE is not 0, the configured sub string is removed from the host before
            // matching. Every "m-" is then stripped, so abc.m-blossom.shop.example is matched as
            // abc.blossom.shop.example.
            if (DomainConfig.SEVER_MODE != 0) {
                host = host.replace(DomainConfig.getInstance().sub, "")
            }
            val hostWithoutSub = host.replace("m-", "")

            val rex = regexPattern.toRegex()
            val match = rex.find(hostWithoutSub)
            // Group 1 is greedy, so a.b.family.shop.example yields "a.b"; no match gives "".
            return match?.groupValues?.takeIf { it.size > 1 }?.get(1) ?: ""
        }
        
        /**
         * URL에서 스토어 타입을 판별하고 스토어 ID를 추출하여 BrandStoreInfo 객체를 반환하는 메서드
         *
         * @param url 브랜드스토어 URL
         * @return BrandStoreInfo
         */
        fun getBrandStoreInfoFromUrl(
            url: String?, 
            is3rdDomain: Boolean = false
        ): BrandStoreInfo {
            // 스토어 타입 확인
            val storeType = when {
                // Checks run in order and the first hit wins. GIFTSHOP is never chosen here, and a
                // URL that matches none of the checks falls back to NORMAL.
                StringUtils.contains(url, "mblossom.shop.example", "m-blossom.shop.example", "blossom.shop.example") -> BrandStoreDisplayPolicy.BLOSSOM
                StringUtils.contains(url, "mfamily.shop.example", "family.shop.example") -> BrandStoreDisplayPolicy.FAMILY
                StringUtils.contains(url, "/quick-") -> BrandStoreDisplayPolicy.BARO_QUICK
                else -> BrandStoreDisplayPolicy.NORMAL
            }

            // url에서 스토어ID 추출
            val storeId = extractStoreId(storeType, url, is3rdDomain)

            return BrandStoreInfo(storeType, storeId).apply {
                // 바로퀵인 경우 inflowSiteNo 삽입
                if (storeType == BrandStoreDisplayPolicy.BARO_QUICK) {
                    // Only BARO_QUICK stores get inflowSiteNo, which is derived from the full URL.
                    inflowSiteNo = DomainConfig.getInstance().getDispSiteNoFromUrl(url)
                }
            }
        }

        /**
         * 아이콘 타입(BLACK/WHITE)에 따른 색상 값을 반환
         */
        @ColorInt
        fun getColorByIconType(iconType: String?): Int {
            // Null, or any value other than BLACK in any letter case, returns white.
            return if (iconType.equals("BLACK", true)) Color.BLACK else Color.WHITE
        }

        @StyleRes
        fun getColorStyleByIconType(iconType: String?): Int {
            return if (iconType.equals("BLACK", true)) R.style.btn_icon_gray_01 else R.style.btn_icon_white_01
        }

        @ColorRes
        fun getSearchBarColorByIconType(iconType: String?): Int {
            return if (iconType.equals("BLACK", true)) R.color.gray150 else R.color.white_alpha20
        }

        @ColorRes
        fun getTextColorByIconType(iconType: String?): Int {
            return if (iconType.equals("BLACK", true)) R.color.gray400 else R.color.white_alpha60
        }
        
        /**
         * 배경색과 아이콘 타입을 시스템 바에 적용
         */
        fun setSystemBarTheme(bgColor: String?, iconType: String?) {
            // The second argument is true only when the icon type is BLACK, because only that case
            // makes getColorByIconType differ from white.
            NavigationBarHelper.setSystemBarColor(
                StringUtils.toColorIntSafe(bgColor),
                getColorByIconType(iconType) != Color.WHITE
            )
        }
    }
}
