/*
 * Holds five boolean flags for the header and title bar setup and carries them through a Parcel.
 * writeToParcel and ParcelCreator.createFromParcel must keep the same field order, because the
 * values are written as plain ints with no keys. Builder supplies defaults and creates an
 * instance, and the flags stay mutable after construction.
 */
package com.minolio.base.presentation.common.recycler.dynamic.constants

import android.os.Parcel
import android.os.Parcelable

/**
 * 오픈홈 헤더 정보 구성
 *
 * @param isUsingAnimation 이동하였을 때 angimation 사용 유무
 * @param containsPadding 사이즈만키 padding추가
 * @param isDisplayGnb 오픈홈 타이틀바 활성화
 * @param isGnbRollingBanner 롤링 타이틀바 사용 여부
 * @param isHiddenBelowGnbViewWhenGnbHidden Header 가 gone 될때 연동 가능한 View 숨김간 여부
 */
class GnbOption(
    var isUsingAnimation: Boolean,
    var containsPadding: Boolean,
    var isDisplayGnb: Boolean,
    var isGnbRollingBanner: Boolean,
    var isHiddenBelowGnbViewWhenGnbHidden: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Each flag is written as 1 or 0 in constructor order. A new field must be appended here and
     * read at the same place in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isUsingAnimation) 1 else 0)
        out.writeInt(if (containsPadding) 1 else 0)
        out.writeInt(if (isDisplayGnb) 1 else 0)
        out.writeInt(if (isGnbRollingBanner) 1 else 0)
        out.writeInt(if (isHiddenBelowGnbViewWhenGnbHidden) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GnbOption> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<GnbOption> {
        /**
         * Any nonzero int reads back as true. The named arguments are evaluated top to bottom,
         * which matches the write order.
         */
        override fun createFromParcel(parcel: Parcel): GnbOption = GnbOption(
            isUsingAnimation = parcel.readInt() != 0,
            containsPadding = parcel.readInt() != 0,
            isDisplayGnb = parcel.readInt() != 0,
            isGnbRollingBanner = parcel.readInt() != 0,
            isHiddenBelowGnbViewWhenGnbHidden = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<GnbOption?> = arrayOfNulls(size)
    }

    /**
     * Defaults are true for containsPadding and displayGnb and false for the other three, so
     * build() with no setters gives only those two flags on.
     */
    class Builder {
        private var usingAnimation: Boolean = false

        private var containsPadding: Boolean = true

        private var displayGnb: Boolean = true

        private var gnbRollingBanner: Boolean = false

        /**
         * This value is stored under a different name and becomes
         * isHiddenBelowGnbViewWhenGnbHidden in build().
         */
        private var hiddenTitleBarWhenGnbHidden: Boolean = false
        fun build() = GnbOption(
            isUsingAnimation = usingAnimation,
            containsPadding = containsPadding,
            isDisplayGnb = displayGnb,
            isGnbRollingBanner = gnbRollingBanner,
            isHiddenBelowGnbViewWhenGnbHidden = hiddenTitleBarWhenGnbHidden
        )

        fun setContainsPadding(containsPadding: Boolean) = apply {
            this.containsPadding = containsPadding
        }

        fun setDisplayGnb(displayGnb: Boolean) = apply {
            this.displayGnb = displayGnb
        }

        fun setGnbRollingBanner(gnbRollingBanner: Boolean) = apply {
            this.gnbRollingBanner = gnbRollingBanner
        }

        fun setHiddenTitleBarWhenGnbHidden(hiddenTitleBarWhenGnbHidden: Boolean) = apply {
            this.hiddenTitleBarWhenGnbHidden = hiddenTitleBarWhenGnbHidden
        }

        fun setUsingAnimation(usingAnimation: Boolean) = apply {
            this.usingAnimation = usingAnimation
        }
    }
}
