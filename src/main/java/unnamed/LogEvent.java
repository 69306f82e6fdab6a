package unnamed;

/**
 * A captured API call: the request as sent and the response as received.
 */
public class LogEvent {

    private final RequestLog requestData;
    private final RequestLog responseData;

    public LogEvent(RequestLog requestData, RequestLog responseData) {
        this.requestData = requestData;
        this.responseData = responseData;
    }

    public RequestLog getRequestData() {
        return requestData;
    }

    public RequestLog getResponseData() {
        return responseData;
    }
}
