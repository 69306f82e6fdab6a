/*
 * Rebuilds a zze object from a parcel laid out as a header followed by id-tagged fields. Fields
 * may arrive in any order: ids 1, 3, 4, 6, 7 and 8 fill the int, three strings, a nested zze and a
 * Feature list. Any field that is absent keeps its default of 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.location.zze;

import java.util.ArrayList;

public final class ParcelableCreatorImpl implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      String string3 = null;
      String string4 = null;
      String string6 = null;
      ArrayList features = null;
      zze nested = null;
      int intValue = 0;

      // The end offset from the object header bounds the loop, so reading stops at this object's
      // own data even when more follows in the parcel.
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            intValue = ParcelReader.readInt(parcel, header);
            break;
         case 2:
         case 5:
         // Ids 2 and 5 are dropped on purpose together with unknown ids, and skipping moves past
         // their bytes so the next header is read correctly.
         default:
            ParcelReader.skipUnknownField(parcel, header);
            break;
         case 3:
            string3 = ParcelReader.createString(parcel, header);
            break;
         case 4:
            string4 = ParcelReader.createString(parcel, header);
            break;
         case 6:
            string6 = ParcelReader.createString(parcel, header);
            break;
         case 7:
            nested = ParcelReader.createParcelable(parcel, header, zze.CREATOR);
            break;
         case 8:
            features = ParcelReader.createTypedList(parcel, header, Feature.CREATOR);
         }
      }

      // Confirms that reading finished exactly at the end offset before the object is built.
      ParcelReader.ensureAtEnd(parcel, end);
      return new zze(intValue, string3, string4, string6, features, nested);
   }

   @Override
   public final Object[] newArray(int size) {
      // Typed as zze so the array matches the objects that createFromParcel returns.
      return new zze[size];
   }
}
