// Stand-in for the Quavifen waiting-room SDK (com.quavifen.api), which no package registry
// serves. It holds only the members the app calls; the connection settings are kept but no
// queue server is contacted.
package com.quavifen.api;

/** The queue server settings and the waiting-screen limit that every funnel reads. */
public class Property {

    private static final Property DEFAULT = new Property();

    private String protocol;
    private String host;
    private int port;
    private int timeout;
    private int retry;
    private boolean hostNotmodify;
    private int uiWaitTimeLimit;

    /** The shared settings that funnels begun without their own settings use. */
    public static Property getDefaultInstance() {
        return DEFAULT;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /** Seconds to wait for the queue server. */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public void setHostNotmodify(boolean hostNotmodify) {
        this.hostNotmodify = hostNotmodify;
    }

    /** The longest wait, in seconds, that the waiting screen shows; 0 means no cap. */
    public int getUiWaitTimeLimit() {
        return uiWaitTimeLimit;
    }
}
