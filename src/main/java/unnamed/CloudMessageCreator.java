/*
 * Parcelable creator that rebuilds a zze from a parcel holding one strong binder, and makes zze
 * arrays.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.zze;

public final class CloudMessageCreator implements Parcelable.Creator {

    @Override

    public final Object createFromParcel(Parcel in) {
        // Reads must match what the writer wrote: a single strong binder.
        IBinder binder = in.readStrongBinder();
        return new zze(binder);

    }

    @Override

    public final Object[] newArray(int size) {
        // The new array's elements all start as null.
        return new zze[size];

    }

}
