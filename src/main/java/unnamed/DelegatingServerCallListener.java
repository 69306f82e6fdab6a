/*
 * Base for server call listeners that forward the cancel, complete, half-close and ready callbacks
 * to another listener. Subclasses supply the target through delegate(), which is called anew on
 * every callback.
 */
package unnamed;

public abstract class DelegatingServerCallListener<ReqT> extends ServerCall.Listener<ReqT> {

    public DelegatingServerCallListener() {
    }

    /**
     * Called on every forwarded event and in toString, so it should return the listener that is
     * current at each call.
     */
    public abstract ServerCall.Listener<?> delegate();

    @Override
    public void onCancel() {
        delegate().onCancel();
    }

    @Override
    public void onComplete() {
        delegate().onComplete();
    }

    @Override
    public void onHalfClose() {
        delegate().onHalfClose();
    }

    @Override
    public void onReady() {
        delegate().onReady();
    }

    @Override
    public String toString() {
        return ToStringUtil.toStringHelper(this).add("delegate", delegate()).toString();
    }
}
