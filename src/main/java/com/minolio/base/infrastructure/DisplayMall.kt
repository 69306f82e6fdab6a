/*
 * Wraps a site number that is reset to an empty string unless its prefix before "_" passes the
 * mall check, then compares, hashes and serializes instances by that value. Instances come from
 * the constructor, from a code found in a URL with a fallback to the top mall, or from JSON
 * through Gson, and toString returns the same JSON.
 */
package com.minolio.base.infrastructure

import androidx.annotation.Keep
import com.google.gson.Gson
import unnamed.ListUtils as CollectionUtil
import unnamed.DisplayMallUtil
import unnamed.GnbUiData
import unnamed.McCodeUtil

@Keep
data class DisplayMall(
    var siteNo: String = "",
) {

    var isUsingSet: Boolean = false

    private var gnbUiData: GnbUiData = GnbUiData()

    var verticalGnbUiData: GnbUiData
        get() = gnbUiData
        set(value) {
            gnbUiData = value
        }

    /**
     * The check looks only at the part before the first "_" but keeps the whole string, so
     * "1234_a" survives intact whenever "1234" is a valid mall.
     */
    init {
        // Only keep the site number when its prefix before "_" is a valid mall
        siteNo = if(DisplayMallUtil.checkValidMall(CollectionUtil.safeGet(siteNo.split("_"), 0))){
            siteNo
        } else {
            ""
        }
    }

    companion object {

        @JvmStatic
        fun equalDisplayMall(mall: DisplayMall?, otherMall: DisplayMall?): Boolean {
            // Two nulls count as unequal here, so a missing mall never matches another mall.
            return if (mall == null || otherMall == null) {
                false
            } else mall.siteNo == otherMall.siteNo
        }

        @JvmStatic
        fun getFromUrl(url: String?): DisplayMall {
            val mcCode = McCodeUtil.getMCCode(url)
            // An empty code skips the check, and any rejected code falls back to the top mall's
            // site number, which passes through init again.
            return if (mcCode.isNotEmpty() && DisplayMallUtil.checkValidMall(mcCode)) {
                DisplayMall(mcCode)
            } else {
                DisplayMall(DisplayMallUtil.getTopDisplayMall().siteNo)
            }
        }

        @JvmStatic
        fun toDisplayMall(json: String) : DisplayMall {
            return Gson().fromJson<DisplayMall>(json, DisplayMall::class.java)
        }

        @JvmStatic
        fun toJson(displayMall: DisplayMall) : String {
            return Gson().toJson(displayMall)
        }
    }

    fun equalDisplayMall(otherDisplayMall: DisplayMall?): Boolean {
        return equalDisplayMall(this, otherDisplayMall)
    }

    /**
     * Equality and hashCode both use only siteNo and ignore isUsingSet and the GNB data, so the
     * two stay consistent in hashed collections.
     */
    override fun equals(other: Any?): Boolean {
        return when(other) {
            is DisplayMall -> {
                equals(other.siteNo)
            }
            else -> {
                false
            }
        }
    }

    fun equals(siteNo: String?): Boolean {
        return this.siteNo == siteNo
    }

    override fun hashCode(): Int {
        return siteNo.hashCode()
    }

    fun isEmpty(): Boolean {
        return siteNo == ""
    }

    fun isShinsegaeDeptMall(): Boolean {
        return "6004" == siteNo || "6009" == siteNo
    }

    override fun toString(): String {
        return toJson(this)
    }

}
