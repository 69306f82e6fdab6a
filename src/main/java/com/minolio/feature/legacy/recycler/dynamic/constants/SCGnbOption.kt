package com.minolio.feature.legacy.recycler.dynamic.constants

import android.os.Parcel
import android.os.Parcelable

/**
 * The constructor is private, so instances come only from Builder.build() or from CREATOR when
 * unparcelling.
 */
class SCGnbOption private constructor(
    /** 애니메이션 활성 여부  */
    var isUsingAnimation: Boolean,
    /** List 패딩 사용 여부  */
    var containsPadding: Boolean,
    /** GNB 사용 여부 */
    var isDisplayGnb: Boolean,
    /** GNB 배너 롤링 여부 */
    var isGnbRollingBanner: Boolean,
    /** GNB 가 숨겨진 경우 GNB 아래 View 의 숨김 여부 */
    var isHiddenBelowGnbViewWhenGnbHidden: Boolean,
) : Parcelable {

    /**
     * GNB Option 의 Builder
     */
    class Builder {
        /**
         * These are the defaults build() uses when no setter is called: animation off, padding on,
         * GNB shown, rolling banner off, hiding off.
         */
        private var usingAnimation = false
        private var containsPadding = true
        private var displayGnb = true
        private var gnbRollingBanner = false
        private var hiddenTitleBarWhenGnbHidden = false

        /**
         * 리스트의 애니메이션 사용 여부 지정
         * 기본값은 false
         */
        fun setUsingAnimation(usingAnimation: Boolean): Builder {
            this.usingAnimation = usingAnimation
            return this
        }

        /**
         * 리스트 패딩 사용 여부 지정
         * 기본값은 true
         */
        fun setContainsPadding(containsPadding: Boolean): Builder {
            this.containsPadding = containsPadding
            return this
        }

        /**
         * GNB 영역 노출 여부 지정
         * 기본값은 true. GNB 를 사용하지 않는다면 false 로 지정
         */
        fun setDisplayGnb(displayGnb: Boolean): Builder {
            this.displayGnb = displayGnb
            return this
        }

        /**
         * GNB 롤링 배너 사용 여부를 설정
         * 기본값은 false
         */
        fun setGnbRollingBanner(gnbRollingBanner: Boolean): Builder {
            this.gnbRollingBanner = gnbRollingBanner
            return this
        }

        /**
         * GNB 가 숨겨진 경우 TITLE BAR 의 숨김 여부를 지정
         * 기본값은 false
         */
        fun setHiddenTitleBarWhenGnbHidden(hiddenTitleBarWhenGnbHidden: Boolean): Builder {
            this.hiddenTitleBarWhenGnbHidden = hiddenTitleBarWhenGnbHidden
            return this
        }

        /**
         * SCGnbOption 객체를 생성
         */
        fun build(): SCGnbOption {
            return SCGnbOption(
                usingAnimation,
                containsPadding,
                displayGnb,
                gnbRollingBanner,
                hiddenTitleBarWhenGnbHidden,
            )
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each flag is written as 1 or 0 in a fixed order. createFromParcel reads them back in that
     * same order, so adding or reordering a field means changing both methods together.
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
        val CREATOR: Parcelable.Creator<SCGnbOption> = object : Parcelable.Creator<SCGnbOption> {
            override fun createFromParcel(parcel: Parcel): SCGnbOption {
                // Reads happen in the order writeToParcel wrote them, and any nonzero int counts
                // as true.
                return SCGnbOption(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<SCGnbOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
