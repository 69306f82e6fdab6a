/*
 * Turns incoming binder transactions into calls on two abstract methods that subclasses implement.
 * Code 1 carries a logged event and code 2 asks for the event count. The super constructor
 * receives the interface descriptor string.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EventLoggerStub extends BinderStub implements IEventLogger {

    public EventLoggerStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public abstract int getEventCount() throws RemoteException;

    @Override
    public abstract void logEvent(String source, String event, Bundle params, long timestamp) throws RemoteException;

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Fields are read in the order the caller wrote them: two strings, a Bundle, then
                // a long. Reordering would misread the parcel.
                String source = data.readString();
                String event = data.readString();
                Bundle params = ParcelUtils.readParcelable(data, Bundle.CREATOR);
                long timestamp = data.readLong();
                ParcelUtils.enforceNoDataAvail(data);
                this.logEvent(source, event, params, timestamp);
                // The no-exception marker is written before any result, so the caller can read the
                // status first.
                reply.writeNoException();
                return true;
            case 2:
                int value = this.getEventCount();
                reply.writeNoException();
                // The count follows the status marker, matching the order in which it is read
                // back.
                reply.writeInt(value);
                return true;
        }
        // Unknown codes return false, so the transaction is reported as not handled here.
        return false;
    }
}
