package com.minolio.base.data.entity.album;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One album (media store bucket) of the talk album: its id, its name and its images, newest
 * first. The all-photos album holds the images of every bucket.
 */
public class AlbumEntry implements Parcelable {
    public final long id;
    public final String name;
    public final ArrayList<ImageEntry> imageList = new ArrayList<>();

    public AlbumEntry(long id, String name) {
        this.id = id;
        this.name = name;
    }

    protected AlbumEntry(Parcel in) {
        id = in.readLong();
        name = in.readString();
        in.readTypedList(imageList, ImageEntry.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeTypedList(imageList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumEntry> CREATOR = new Creator<AlbumEntry>() {
        @Override
        public AlbumEntry createFromParcel(Parcel in) {
            return new AlbumEntry(in);
        }

        @Override
        public AlbumEntry[] newArray(int size) {
            return new AlbumEntry[size];
        }
    };
}
