package unnamed;

/**
 * Callback of {@link BaseApiRequest#send}: the {@link RequestCallback} a request reports its
 * result to.
 */
public interface ApiCallback<REQ, RESP> extends RequestCallback<REQ, RESP> {

    /**
     * Empty implementation, so callers override only the callbacks they need. An error result
     * is left to the network layer.
     */
    class Adapter<REQ, RESP> extends RequestCallback.Adapter<REQ, RESP> implements ApiCallback<REQ, RESP> {
    }

    /**
     * {@link Adapter} under the name the API data sources use.
     */
    class ApiRequestCallback<REQ, RESP> extends Adapter<REQ, RESP> {
    }
}
