package unnamed;

/**
 * {@link DataRequest} under the name the chicor screens use.
 */
public final class DataRequester {

    private DataRequester() {
    }

    public static class ResultCallback<REQ, RESP> extends DataRequest.ResultCallback<REQ, RESP> {
    }
}
