/*
 * Rebuilds a zak from a parcel in safe-parcel form. validateObjectHeader returns the position
 * where the object ends, and the loop reads one field header at a time up to that point. Field 1
 * is read as an int, field 2 as a ConnectionResult and field 3 as a zav. Any other field id is
 * skipped so that parsing continues past it. A field that never appears keeps its starting value
 * of 0 or null. ensureAtEnd then checks that reading stopped exactly at the object end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

public final class SignInResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    int i = 0;
    ConnectionResult connectionResult = null;
    zav resolveAccountResponse = null;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(readHeader);
      if (fieldId != 1) {
        if (fieldId != 2) {
          if (fieldId != 3) {
            SafeParcelReader.skipUnknownField(parcel, readHeader);
          } else {
            resolveAccountResponse = SafeParcelReader.createParcelable(parcel, readHeader, zav.CREATOR);
          }
        } else {
          connectionResult = SafeParcelReader.createParcelable(parcel, readHeader, ConnectionResult.CREATOR);
        }
      } else {
        i = SafeParcelReader.readInt(parcel, readHeader);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new zak(i, connectionResult, resolveAccountResponse);
  }

  @Override
  public final Object[] newArray(int size) {
    // Backs Parcelable array creation with a zak array of the requested size, whose elements start
    // as null.
    return new zak[size];
  }
}
