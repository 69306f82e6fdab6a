package com.minolio.base.data.entity.album;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image or video of the device's media store as the talk album shows it: its file path, for a
 * video its length in milliseconds, and whether the user has checked it.
 */
public class ImageEntry implements Parcelable {
    public long id;
    public String path;
    public boolean isVideo;
    public long duration;
    public boolean isChecked;

    public ImageEntry(long id, String path, boolean isVideo, long duration) {
        this.id = id;
        this.path = path;
        this.isVideo = isVideo;
        this.duration = duration;
    }

    /** An image that is not in the media store, such as a crop result, at the file of uri. */
    public static ImageEntry from(Uri uri) {
        return new ImageEntry(0, uri == null ? null : uri.getPath(), false, 0);
    }

    protected ImageEntry(Parcel in) {
        id = in.readLong();
        path = in.readString();
        isVideo = in.readByte() != 0;
        duration = in.readLong();
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeLong(duration);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageEntry> CREATOR = new Creator<ImageEntry>() {
        @Override
        public ImageEntry createFromParcel(Parcel in) {
            return new ImageEntry(in);
        }

        @Override
        public ImageEntry[] newArray(int size) {
            return new ImageEntry[size];
        }
    };
}
