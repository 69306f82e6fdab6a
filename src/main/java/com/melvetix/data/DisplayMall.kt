package com.melvetix.data

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import com.melvetix.constants.GnbType
import com.melvetix.util.SealedTypeAdapterFactory
import unnamed.AdvertMallHelper
import unnamed.AppConfig
import unnamed.MallManager as DisplayMallProvider
import unnamed.createGnbType
import unnamed.ThemeData
import unnamed.getMCCode
import unnamed.setVerticalGnbTypeFromUrl

/**
 * ## 전시사이트번호와 전시 정보 클래스
 * */
@Keep
data class DisplayMall(
    val siteNo: String = ""
){

    /**
     * 전시사이트 전용모드 여부를 알려주는 플래그
     * */
    var isUsingSet: Boolean = false

    /**
     * 전시사이트의 테마
     * */
    var themeData: ThemeData? = null
    /**
     * ## 전시사이트의 내비게이션 바 종류 정보
     * - [GnbType]에 전시사이트번호 별로 처리할 내비게이션 바의 종류를 할당함
     * */
    var gnbType: GnbType = createGnbType(this)

    /**
     * ## 무결성 유지를 위한 깊은 복사 함수
     * - [DisplayMall]의 다른 프로퍼티와 멤버 데이터들을 빠뜨리지 않음
     * */
    fun deepCopy() : DisplayMall {
        // copy() carries only siteNo. Body properties start from their defaults again, so each one
        // is reassigned below.
        val newInstance = this.copy()
        newInstance.isUsingSet = this.isUsingSet
        newInstance.themeData = themeData?.copy()
        newInstance.gnbType = (gnbType.copy())
        return newInstance
    }

    /**
     * 전시사이트번호는 일치하나 값이 다를 수 있기 때문에 equals of data class를 override
     *
     * @return 다른 [DisplayMall]과 비교했을 때 전시사이트번호가 같으면 true
     * */
    fun equals(otherDisplayMallSiteNo: String?) : Boolean = otherDisplayMallSiteNo?.let { siteNo == it } ?: false

    /**
     * Equality and hashCode use only siteNo, so malls that differ only in theme or gnbType count
     * as equal in sets and maps.
     */
    override fun equals(other: Any?): Boolean = if (other is DisplayMall) equals(other.siteNo) else false

    override fun hashCode(): Int = siteNo.hashCode()


    /**
     * [siteNo]가 7018 또는 6001 전시사이트 번호라면 True
     * */
    fun isEmartMall() : Boolean = siteNo == "7018" || siteNo == "6001"

    /**
     * [isEmartMall]이 True 이거나 [siteNo]가 장보기(7025) 전시사이트 번호라면 True
     * */
    fun isEmartMallOrGrocery(): Boolean = isEmartMall() || siteNo == "7025"

    /** [isEmartMallOrGrocery] read as a property; the JVM name keeps clear of the function's. */
    val isEmartMallOrGrocery: Boolean
        @JvmName("getIsEmartMallOrGrocery") get() = isEmartMallOrGrocery()

    fun isEmpty(): Boolean {
        return siteNo == ""
    }

    /** The site number this mall stands for, as the screens send and compare it. */
    val origin: String
        get() = siteNo

    /**
     * [siteNo] (전시사이트번호) 가 6004 or 6009 이면 true 아니면 false 반환
     * @return Boolean
     */
    fun isShinsegaeDeptMall(): Boolean {
        return siteNo == "6004" || siteNo == "6009"
    }

    /** [isShinsegaeDeptMall] read as a property; the JVM name keeps clear of the function's. */
    val isShinsegaeDeptMall: Boolean
        @JvmName("getIsShinsegaeDeptMall") get() = isShinsegaeDeptMall()

    /**
     * Whether this mall is an advert mall tab (see [AdvertMallHelper]).
     */
    fun isAdvertMallTab(): Boolean = AdvertMallHelper.isAdvertMallTab(this)

    /** [isAdvertMallTab] read as a property; the JVM name keeps clear of the function's. */
    val isAdvertMallTab: Boolean
        @JvmName("getIsAdvertMallTab") get() = isAdvertMallTab()

    /**
     * 테마 정보 설정함수
     * @param mode : 테마 명
     */
    fun setThemeMode(mode: String?) {
        // A null mode leaves the current theme unchanged.
        mode?.let{
            themeData = ThemeData(it)
        }
    }


    override fun toString(): String = "DisplayMall(siteNo=$siteNo)"


    /**
     * Display Mall static API
     * */
    companion object {
        private val gson = GsonBuilder()
            .registerTypeAdapterFactory(SealedTypeAdapterFactory(GnbType::class, "type"))
            .create()

        private val displayMallThemeUrls = arrayListOf(
            ThemeUrl( "emart", "statusGnbTitleBg=emart"),
            ThemeUrl( "emart",  "/page/dvstore_emart"),

            ThemeUrl( "morning", "statusGnbTitleBg=morning"),
            ThemeUrl( "morning",  "/page/dvstore_morning"),

            ThemeUrl( "traders", "statusGnbTitleBg=traders"),
            ThemeUrl( "traders",  "/page/dvstore_traders"),

            ThemeUrl( "oneday", "statusGnbTitleBg=oneday"),
            ThemeUrl( "oneday",  "/page/dvstore_oneday"),

            ThemeUrl( "star", "statusGnbTitleBg=star"),
            ThemeUrl( "star",  "/page/dvstore_star"),
        )

        data class ThemeUrl(val mode: String?, val url: String?) {
            override fun toString(): String {
                return "LayoutNativeItem(mode=$mode, url=$url)"
            }
        }

        /**
         * ## 넘어온 외부 링크의 전시사이트번호를 적용함
         * */
        @JvmStatic
        fun getFromUrl(url: String?, data: Map<String, Any?>): DisplayMall {
            var siteNo = getMCCode(url)
            val outSideSiteNo = AppConfig.getInstance().getDispSiteNoFromUrl(url)

            if (siteNo.isNotEmpty()) {
                // A code that is not a valid mall is dropped so the fallbacks below apply.
                siteNo = if (DisplayMallProvider.isValidMall(siteNo)) siteNo else ""
            }
            // The external site number is used only when data["outside"] is exactly true and the
            // URL gave no valid code. A null or empty lookup result falls through to the top
            // mall.
            if (siteNo.isEmpty() && data["outside"] == true) siteNo = outSideSiteNo ?: ""
            if (siteNo.isEmpty()) {
                siteNo = DisplayMallProvider.topDisplayMall.siteNo
            }

            val result = DisplayMall(siteNo)

            // Vertical URLs take precedence: once the vertical type is set, theme matching is
            // skipped.
            if( setVerticalGnbTypeFromUrl(result, url)){
                return result
            }

            if (siteNo == "7018") {

                if (outSideSiteNo == "7018") { //외부 딥링크 처리
                    for (items in displayMallThemeUrls) {
                        // List order matters because the first substring match sets the theme. For
                        // example, a URL containing "/page/dvstore_morning" gets "morning".
                        if (items.url?.isNotEmpty() == true && url?.contains(items.url) == true ) { //url이 일치하는 첫 테마 적용
                            result.setThemeMode(items.mode)
                            break
                        }
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun toDisplayMall(data: String?) : DisplayMall {
            // Null input gives a mall with an empty siteNo, for which isEmpty() is true.
            if (data == null) {
                return DisplayMall()
            }
            return gson.fromJson(data, DisplayMall::class.java)
        }

        @JvmStatic
        fun toJson(displayMall: DisplayMall?) : String? {
            return displayMall?.let{
                gson.toJson(it)
            }
        }
    }
}
