/*
 * A plain mutable record of one side of a captured call: a boolean request flag plus eleven text
 * fields, each written through its setter and read back unchanged through its getter. Nothing is
 * parsed, checked or converted, so numbers such as the status code or content length stay exactly
 * as the caller formatted them.
 */
package unnamed;

/**
 * One side (request or response) of a captured API call; every value is kept as text the way the
 * API history screen shows it.
 */
public class RequestLog {

    /**
     * False until setReq(true) runs, so a log that never has it set reads as the response side.
     */
    private boolean req;
    private String method;
    private String url;
    private String protocol;
    private String contentType;
    private String contentLength;
    private String cookies;
    private String headers;
    private String data;
    /**
     * Every string field starts null and stays null unless its setter is called, so readers must
     * allow null for any value never set.
     */
    private String code;
    private String respMsg;
    private String speed;

    public boolean isReq() {
        return req;
    }

    public void setReq(boolean req) {
        this.req = req;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentLength() {
        return contentLength;
    }

    public void setContentLength(String contentLength) {
        this.contentLength = contentLength;
    }

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public String getHeaders() {
        return headers;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getSpeed() {
        return speed;
    }

    /**
     * Stored as given; the unit and format of the text are whatever the caller wrote.
     */
    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
