/*
 * Rebuilds a zan from a Parcel. The header read gives the position where the object ends; field
 * headers are then read until that position, taking an int from field 1, a typed list of zal from
 * field 2 and a string from field 3, and skipping any other field id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

/**
 * Creator that reads a {@link zan} from a parcel.
 */
public final class ResponseDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
    // Fields absent from the parcel keep these defaults of 0 and null.
    int i = 0;
    ArrayList arrayList = null;
    String str = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = ParcelReader.readHeader(parcel);
      int fieldId = ParcelReader.getFieldId(readHeader);
      if (fieldId != 1) {
        if (fieldId != 2) {
          if (fieldId != 3) {
            ParcelReader.skipUnknownField(parcel, readHeader);
          } else {
            str = ParcelReader.createString(parcel, readHeader);
          }
        } else {
          arrayList = ParcelReader.createTypedList(
                  parcel, readHeader,
                  zal.CREATOR);
        }
      } else {
        i = ParcelReader.readInt(parcel, readHeader);
      }
    }
    // Checks that reading stopped exactly at the object's end position.
    ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new zan(i, arrayList, str);
  }

  @Override
  public final Object[] newArray(int i) {
    // Returns a zan array of the requested size with every slot null.
    return new zan[i];
  }
}
