package unnamed;

public final class SimpleUrlResponse {

    public int code;
    public String body;
    public int retryCount;

    public SimpleUrlResponse(String body, int mask) {
        // bits of mask select the defaults: bit 1 sets code to -1, bit 2 drops the body
        int resolvedCode = (mask & 1) != 0 ? -1 : 200;
        // For example, mask 3 gives code -1 and a null body, whatever body was passed.
        String resolvedBody = (mask & 2) != 0 ? null : body;
        this.code = resolvedCode;
        this.body = resolvedBody;
        retryCount = 0;
    }

    @Override
    public final String toString() {
        // retryCount is left out of the text.
        return "SimpleUrlResponse(code=" + code + ", body=" + body + ")";
    }

}
