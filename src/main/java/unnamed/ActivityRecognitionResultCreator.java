/*
 * Rebuilds an ActivityRecognitionResult from a parcel laid out as tagged fields. createFromParcel
 * reads the object header to learn where the object ends. It then reads one field header at a time
 * and dispatches on its id, and checks the end before calling the constructor. Fields absent from
 * the parcel keep their defaults: a null list and bundle, and zero times and info.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;

public final class ActivityRecognitionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ArrayList<DetectedActivity> activities = null;
        long time = 0;
        long elapsedRealtime = 0;
        int detectorInfo = 0;
        Bundle extras = null;

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                activities =
                        ParcelReader.createTypedList(parcel, header, DetectedActivity.CREATOR);
            } else if (fieldId == 2) {
                time = ParcelReader.readLong(parcel, header);
            } else if (fieldId == 3) {
                elapsedRealtime = ParcelReader.readLong(parcel, header);
            } else if (fieldId == 4) {
                detectorInfo = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 5) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                extras = ParcelReader.createBundle(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ActivityRecognitionResult(
                activities, time, elapsedRealtime, detectorInfo, extras);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityRecognitionResult[size];
    }
}
