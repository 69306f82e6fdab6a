/*
 * Pairs a ListenerHolder getter and setter with a completion signal.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;

public interface ListenerCallback {

    ListenerHolder getListenerHolder();

    void setListenerHolder(ListenerHolder listenerHolder);

    void complete();
}
