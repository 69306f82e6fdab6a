/*
 * Models which kind of navigation bar a display site uses. Each variant derives its GnbUiData when
 * it is constructed, through a helper that takes the site number or, for verticals, the instance
 * itself. copy() builds a new instance with the same inputs, so the UI data is derived again
 * rather than shared.
 */
package com.melvetix.constants

import androidx.annotation.Keep
import com.melvetix.data.GnbUiData
import unnamed.getNormalGnbUiData
import unnamed.getTabGnbUiData
import unnamed.getVerticalGnbUiData

/**
 * ## 몰 별/탭 별 내비게이션 바의 타입
 * - [DisplayMall]에서 사용
 * */
@Keep
sealed class GnbType {

    /** ## 내비게이션 바가 적용되지 않은 사이트 */
    @Keep
    class None : GnbType() {
        /**
         * A null value means no navigation bar applies to this site.
         */
        override val gnbUiData: GnbUiData? = null

        /**
         * None is a plain class, so this new instance equals the original only by reference.
         */
        override fun copy(): GnbType = None()
    }

    /** ## 표준 내비게이션 바 */
    @Keep
    data class Normal(
        val siteNo: String
    ) : GnbType() {
        /**
         * Derived once from siteNo at construction, not looked up on each read.
         */
        override val gnbUiData: GnbUiData.Normal = getNormalGnbUiData(siteNo)

        override fun copy(): Normal = Normal(siteNo)
    }

    /** ## 버티컬별 스타일이 다른 내비게이션 바 */
    @Keep
    sealed class Vertical : GnbType() {
        @Keep
        data class Fashion(override val isMain: Boolean) :  Vertical()
        @Keep
        data class Beauty(override val isMain: Boolean) :  Vertical()
        @Keep
        data class Food(override val isMain: Boolean) :  Vertical()
        @Keep
        data class Luxury(override val isMain: Boolean) :  Vertical()

        /**
         * Each subclass supplies this through its constructor property.
         */
        abstract val isMain: Boolean

        override val gnbUiData: GnbUiData.Vertical = getVerticalGnbUiData(this)

        /**
         * The when covers all four sealed subclasses, so adding a vertical requires a new branch
         * here.
         */
        override fun copy(): Vertical = when (this) {
            is Beauty -> Beauty(isMain)
            is Fashion -> Fashion(isMain)
            is Food -> Food(isMain)
            is Luxury -> Luxury(isMain)
        }
    }

    /**
     * ## 탭 스타일 내비게이션 바
     * */
    @Keep
    data class Tab(
        val siteNo: String
    ) : GnbType() {
        /**
         * Derived once from siteNo at construction, as in Normal.
         */
        override val gnbUiData: GnbUiData.Tab = getTabGnbUiData(siteNo)

        override fun copy(): Tab = Tab(siteNo)
    }

    /**
     * 내비게이션 바 설정값으로 [GnbUiData]의 파생클래스를 생성함
     * */
    abstract val gnbUiData: GnbUiData?

    abstract fun copy(): GnbType
}
