/*
 * Holds two flags, display and lock, that are parceled as two ints in a fixed order; the builder
 * starts from displayed and unlocked and then constructs the option.
 */
package com.melvetix.fragment.constants

import android.os.Parcel
import android.os.Parcelable

class GnbOption(var isDisplayGnb: Boolean, var isLockGnb: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Write order must match createFromParcel, which reads display first and then lock.
            writeInt(if (isDisplayGnb) 1 else 0)
            writeInt(if (isLockGnb) 1 else 0)
        }
    }

    class GnbOptionBuilder {
        private var displayGnb: Boolean = true
        private var lockGnb: Boolean = false

        fun setDisplayGnb(displayGnb: Boolean): GnbOptionBuilder {
            this.displayGnb = displayGnb
            return this
        }

        fun setLockGnb(lockGnb: Boolean): GnbOptionBuilder {
            this.lockGnb = lockGnb
            return this
        }

        fun build(): GnbOption {
            return GnbOption(displayGnb, lockGnb)
        }
    }

    companion object CREATOR : Parcelable.Creator<GnbOption> {
        override fun createFromParcel(parcel: Parcel): GnbOption =
            GnbOption(parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<GnbOption?> = arrayOfNulls(size)
    }
}
