/*
 * Builds a zzq from a Parcel by reading fields tagged with numeric ids until the end position
 * returned by validateObjectHeader. Ids 1 to 4 fill a boolean, a string and two ints; unknown ids
 * are skipped so the loop can go on. Absent fields keep false, null or 0. The values reach the zzq
 * constructor in id order: 1, 2, 3, 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzq;

public final class ParcelableFieldsCreator implements Parcelable.Creator<zzq> {
    @Override
    public final zzq createFromParcel(Parcel source) {
        int fieldEndPosition = ParcelReader.validateObjectHeader(source);

        boolean flag = false;
        int versionCode = 0, iconResId = 0;
        String shadeColor = null;
        while (source.dataPosition() < fieldEndPosition) {
            int key = ParcelReader.readHeader(source);
            // The field id decides which reader runs. Fields may arrive in any order, and a
            // repeated id overwrites the earlier value.
            switch (ParcelReader.getFieldId(key)) {
                case 1:
                    flag = ParcelReader.readBoolean(source, key);
                    break;
                case 2:
                    shadeColor = ParcelReader.createString(source, key);
                    break;
                case 3:
                    iconResId = ParcelReader.readInt(source, key);
                    break;
                case 4:
                    versionCode = ParcelReader.readInt(source, key);
                    break;
                default:
                    ParcelReader.skipUnknownField(source, key);
                    break;
            }
        }
        // Called with the same end position after the loop, once every field up to it has been
        // consumed.
        ParcelReader.ensureAtEnd(source, fieldEndPosition);
        return new zzq(flag, shadeColor, iconResId, versionCode);
    }

    @Override
    public final zzq[] newArray(int size) {
        // Required by Parcelable.Creator so typed arrays of zzq can be allocated; the elements
        // start as null.
        return new zzq[size];
    }
}
