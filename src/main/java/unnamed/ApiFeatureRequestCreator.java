/*
 * Rebuilds an ApiFeatureRequest from a Parcel that holds a tagged object: each field header
 * carries an id, and ids 1 to 4 map to a typed list of Feature, a boolean and two strings. Any
 * other id is skipped. Fields may come in any order, and an absent field keeps its default of null
 * or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.ArrayList;

public final class ApiFeatureRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // end is the position just past this object, and the loop reads headers until the parcel
      // reaches it; ensureAtEnd then checks the final position against the same end.
      int end = ParcelReader.validateObjectHeader(parcel);
      ArrayList features = null;
      String fourthString = null;
      String thirdString = null;
      boolean flag = false;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch (ParcelReader.getFieldId(header)) {
            case 1:
               features = ParcelReader.createTypedList(parcel, header, Feature.CREATOR);
               break;
            case 2:
               flag = ParcelReader.readBoolean(parcel, header);
               break;
            case 3:
               thirdString = ParcelReader.createString(parcel, header);
               break;
            case 4:
               fourthString = ParcelReader.createString(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new ApiFeatureRequest(features, flag, thirdString, fourthString);
   }

   @Override
   public final Object[] newArray(int size) {
      // Gives an array of the concrete type, with all slots null.
      return new ApiFeatureRequest[size];
   }
}
