/*
 * Sends device-orientation callbacks to a ListenerHolder that can be swapped out or cleared at any
 * time. The holder field is read and written only while the monitor is held.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.DeviceOrientation;

public final class OrientationListenerHolder extends DeviceOrientationListenerStub {
    @GuardedBy("this")
    public ListenerHolder listenerHolder;

    public OrientationListenerHolder(ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    public final synchronized void replaceListenerHolder(ListenerHolder listenerHolder) {
        ListenerHolder listenerHolder2 = this.listenerHolder;
        // Passing the holder that is already current does nothing; otherwise the old holder is
        // cleared before it is dropped.
        if (listenerHolder2 != listenerHolder) {
            listenerHolder2.clear();
            this.listenerHolder = listenerHolder;
        }
    }

    @Override // unnamed.DeviceOrientationListenerStub
    public final void onDeviceOrientationChanged(DeviceOrientation deviceOrientation) {
        ListenerHolder listenerHolder;
        // The reference is copied under the lock and the notification runs after the lock is
        // released, so the lock is not held while listeners are notified.
        synchronized (this) {
            listenerHolder = this.listenerHolder;
        }
        listenerHolder.notifyListener(new OrientationNotifier(this, deviceOrientation));
    }

    public final synchronized void release() {
        // The holder is cleared but kept, so later callbacks still reach the cleared holder.
        this.listenerHolder.clear();
    }
}
