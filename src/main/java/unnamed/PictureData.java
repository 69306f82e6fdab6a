/*
 * Value type pairing an Android Picture with an offset stored as the packed long form of Compose's
 * Offset, so equality, hashing and toString go through Offset's static helpers applied to that
 * long.
 */
package unnamed;

import android.graphics.Picture;

import androidx.compose.ui.geometry.Offset;

/**
 * Holds a picture together with its offset.
 */
public final class PictureData {
    public final Picture picture;
    public final long offset;

    public PictureData(Picture picture, long offset) {
        yt8.checkNotNullParameter(picture, "picture");
        this.picture = picture;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PictureData)) {
            return false;
        }
        PictureData pictureData = (PictureData) other;
        if (!yt8.areEqual(this.picture, pictureData.picture)) {
            return false;
        }
        return Offset.equals_impl0(this.offset, pictureData.offset);
    }

    @Override
    public final int hashCode() {
        // The picture's hash is scaled by 31 before the offset hash is added, so the two parts do
        // not contribute symmetrically.
        return Offset.hashCode_impl(this.offset) + (this.picture.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PictureData(picture=" + this.picture + ", offset=" + Offset.toString_impl(this.offset) + ")";
    }
}
