/*
 * Runs start and stop requests one after another on a single background thread and applies them to
 * a StartStop switch. The public start and stop methods add a Request under the object lock and
 * schedule processRequests only once. That loop drains the queue, applying every stop but only a
 * start that is last in the queue. mCurrent holds the applied state so that a repeated request
 * does not call the switch again.
 */
package com.selverel.haircoloringmfecommon.camera;

import com.selverel.haircoloringmfecommon.utils.MFEGeneralUtil;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class MFEStartStopController {

    public enum State {
        start,
        stop
    }

    public static class Request {
        State state;
        Runnable runnable;

        public Request () {}

        public Request(State state) {
            this.state = state;
        }

        public Request(State state, Runnable runnable) {
            this.state = state;
            this.runnable = runnable;
        }
    }

    public interface StartStop {
        void start();
        void stop();
    }

    /**
     * The applied state, written only by stateChange on the worker thread. It begins as stopped,
     * so a first stop request does not call mSwitch.stop.
     */
    AtomicReference<State> mCurrent = new AtomicReference<>(State.stop);
    /**
     * Pending requests, guarded by this object's lock; the head is removed only after it has been
     * handled.
     */
    LinkedList<Request> mRequests = new LinkedList<>();
    private ExecutorService mThread = Executors.newSingleThreadExecutor();

    /**
     * True while a processRequests task is queued or running, so at most one is scheduled at a
     * time; it is cleared under the lock once the queue is found empty.
     */
    public boolean mIsProcessing = false;
    StartStop mSwitch;

    public MFEStartStopController(StartStop startStop) {
        mSwitch = startStop;
    }

    private synchronized void postStateChange() {
        if (mIsProcessing) { // already posted
            return;
        }

        mIsProcessing = true;
        mThread.execute(new Runnable() {
            @Override public void run() {
                processRequests();
            }
        });
    }

    private void processRequests() {
        Request curRequest = null;
        while (true) {
            boolean bIsLast;
            synchronized (this) {
                // The previous head stays queued while it is handled, so getRequestState still
                // sees it; it is removed here on the next pass.
                if (curRequest != null) {
                    mRequests.pop();
                }

                if (mRequests.size() == 0) {
                    mIsProcessing = false;
                    break;
                }

                curRequest = mRequests.getFirst();
                bIsLast = mRequests.size() == 1;
            }

            if (curRequest.state == State.stop) {
                // we are going to preempt this request
                stateChange(curRequest);
            }

            // A start with more requests behind it is skipped. For the queue start, stop, start,
            // the first start is passed over, the stop is applied, and the final start runs.
            if (bIsLast && curRequest.state != State.stop) {
                // this is the last, more may fly in at any time. get current request at the top.
                stateChange(curRequest);
            }

        }
    }

    private void stateChange(MFEStartStopController.Request newRequest) {
        switch (newRequest.state) {
            case start: {
                if (mCurrent.get() != State.start) {
                    mSwitch.start();
                    mCurrent.set(State.start);
                }
                break;
            }
            case stop: {
                if (mCurrent.get() != State.stop) {
                    mSwitch.stop();
                }

                // The callback runs even when the switch is already stopped, so every
                // stop(Runnable) caller gets it.
                if (newRequest.runnable != null) {
                    newRequest.runnable.run();
                }

                mCurrent.set(State.stop);
                break;
            }
        }
    }

    public void awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        mThread.awaitTermination(timeout, unit);
    }

    public void execute(Runnable run) {
        mThread.execute(run);
    }

    /**
     * Reports the most recently requested state, or the applied state when nothing is queued.
     */
    public synchronized State getRequestState() {
        if (mRequests.size() > 0) {
            return mRequests.getLast().state;
        }
        return mCurrent.get();
    }

    public void shutdown() {
        mThread.shutdown();
    }

    public synchronized void start() {
        Request request = new Request(State.start);
        mRequests.add(request);
        postStateChange();
    }

    public void stop() {
        stop(null);
    }

    public void waitForReady() {
        // The single-thread executor runs tasks in order, so this empty task finishes only after
        // earlier tasks, including a queued processRequests, have run.
        Future<?> f = mThread.submit(MFEGeneralUtil.kEmptyRunnable);
        MFEGeneralUtil.getSilently(f);
    }

    public synchronized void stop(Runnable afterStopRunnable) {
        Request request = new Request(State.stop, afterStopRunnable);
        mRequests.add(request);
        postStateChange();
    }
}
