package com.minolio.base.data.entity.ssgtalk

import android.os.Parcel
import android.os.Parcelable
import com.sendbird.android.GroupChannel
import java.util.concurrent.ConcurrentHashMap

/**
 * A Sendbird group channel as an item of the talk chat lists, with its selection state in the
 * edit list. It travels in bundles between the talk screens: the parcel carries the channel URL
 * and the selection, and the channel object itself is found again by its URL in this process.
 */
class SsgGroupChannel(val groupChannel: GroupChannel) : Parcelable {

    var isSelected: Boolean = false

    init {
        channels[groupChannel.url] = groupChannel
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupChannel.url)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean =
        other is SsgGroupChannel && other.groupChannel.url == groupChannel.url

    override fun hashCode(): Int = groupChannel.url?.hashCode() ?: 0

    companion object {
        private val channels = ConcurrentHashMap<String, GroupChannel>()

        @JvmField
        val CREATOR = object : Parcelable.Creator<SsgGroupChannel> {
            override fun createFromParcel(source: Parcel): SsgGroupChannel {
                val url = source.readString()
                val channel = url?.let { channels[it] }
                    ?: throw IllegalStateException("Group channel $url is not known in this process")
                return SsgGroupChannel(channel).apply { isSelected = source.readInt() == 1 }
            }

            override fun newArray(size: Int): Array<SsgGroupChannel?> = arrayOfNulls(size)
        }
    }
}
