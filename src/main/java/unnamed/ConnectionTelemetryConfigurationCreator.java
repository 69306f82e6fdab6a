/*
 * Rebuilds a ConnectionTelemetryConfiguration from a Parcel by walking its field-tagged entries.
 * createFromParcel reads the object header to learn where the object ends, then loops over the
 * entries and routes each one by field id into a local. It finally passes all six locals to the
 * constructor, and newArray sizes typed arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class ConnectionTelemetryConfigurationCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean firstFlag = false;
        boolean secondFlag = false;
        int[] firstArray = null;
        int intValue = 0;
        int[] secondArray = null;
        RootTelemetryConfiguration telemetryConfiguration = null;
        // Entries may come in any order, and an id seen twice keeps its last value. A field that
        // never appears stays at its initial default: false, null or 0.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    telemetryConfiguration = ParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    firstArray = ParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    intValue = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    secondArray = ParcelReader.createIntArray(parcel, header);
                    break;
                // Ids outside 1 to 6 are skipped rather than failing, so a parcel that carries
                // extra fields still reads.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionTelemetryConfiguration(telemetryConfiguration,firstFlag,secondFlag,firstArray,intValue,secondArray);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionTelemetryConfiguration[i];
    }
}
