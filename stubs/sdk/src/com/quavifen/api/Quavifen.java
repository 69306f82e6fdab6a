// Stand-in for the Quavifen waiting-room SDK (com.quavifen.api), which no package registry
// serves. It holds only the members the app calls. With no queue server to ask, a funnel is let
// through at once: BEGIN posts Success to the caller's handler, and StopContinue posts Stop.
package com.quavifen.api;

import android.os.Handler;

/** One pass through the waiting room for a service and action. */
public class Quavifen {

    /** Told of the waiting progress while the funnel is queued. */
    public interface Listener {
        void quavifenMessage(Quavifen quavifen, EvnetCode eventCode);
    }

    /** What happened to the funnel; the code is the Message.what sent to the handler. */
    public enum EvnetCode {
        Success,
        ContinueInterval,
        Block,
        Stop;

        /** The constant whose code is [code]; an unknown code counts as Stop. */
        public static EvnetCode toEnum(int code) {
            EvnetCode[] values = values();
            return code >= 0 && code < values.length ? values[code] : Stop;
        }

        public int getCode() {
            return ordinal();
        }

        /** Still queued: the caller keeps waiting for the next event. */
        public boolean isContinue() {
            return this == ContinueInterval;
        }

        public boolean isSuccess() {
            return this == Success;
        }

        /** Entry refused by the server. */
        public boolean isBlocking() {
            return this == Block;
        }

        /** Waiting given up by the caller. */
        public boolean isStop() {
            return this == Stop;
        }
    }

    /** How long the funnel has waited so far. */
    public static class ContinueData {
        private double currentWaitTimeSecond;

        public double getCurrentWaitTimeSecond() {
            return currentWaitTimeSecond;
        }
    }

    private final Property property;
    private final Handler handler;
    private final ContinueData continueData = new ContinueData();
    private boolean finished;

    private Quavifen(Property property, Handler handler) {
        this.property = property;
        this.handler = handler;
    }

    /**
     * Starts a funnel for [serviceId]/[actionId] with the default settings. Entry is granted at
     * once, so the handler gets Success; [listener] gets no waiting events.
     */
    public static Quavifen BEGIN(String serviceId, String actionId, Listener listener, Handler handler) {
        Quavifen quavifen = new Quavifen(Property.getDefaultInstance(), handler);
        quavifen.send(EvnetCode.Success);
        return quavifen;
    }

    public Property getProperty() {
        return property;
    }

    public ContinueData getContinueData() {
        return continueData;
    }

    /** Gives up waiting; the handler gets Stop unless the funnel has already ended. */
    public void StopContinue() {
        if (!finished) {
            send(EvnetCode.Stop);
            finished = true;
        }
    }

    /** Ends the pass after the guarded work has run. */
    public void End() {
        finished = true;
    }

    private void send(EvnetCode code) {
        if (handler != null) {
            handler.sendEmptyMessage(code.getCode());
        }
    }
}
