/*
 * A bound service that samples frame rate and memory for as long as it runs. A Choreographer frame
 * callback counts frames and turns them into an fps figure once per interval. A background thread
 * calls readMemInfo on the same interval. It reads ActivityManager memory info and /proc/meminfo
 * into four newest-first history lists, trimmed to about 2000 entries. It then reports four rows
 * to the PerfCallback: fps, used memory percent, process PSS, and a normal or warning state.
 * Clients bind through PerfBinder and call setCallback; without a callback, readings are still
 * collected.
 */
package com.minolio.base.infrastructure.performance;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Debug;
import android.os.IBinder;
import android.view.Choreographer;

import com.environs.SsgApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.math.NumberUtils;

import unnamed.ExternalStorageHelper;
import unnamed.PerfCallback;
import kr.co.minolio.R;

public class SsgPerfService extends Service implements Choreographer.FrameCallback {

    /**
     * Milliseconds, shared by the fps window in doFrame and the sleep between memory samples.
     */
    public static int interval = 300;

    public Choreographer choreographer;
    public int fps;
    public long lastFrameTimeMs;
    public int frameCount;

    public Runnable perfLoop = new Runnable() {
        @Override
        public void run() {

            Thread me = Thread.currentThread();
            // The loop keeps running only while perfThread still points at this thread; onDestroy
            // interrupts it, which breaks the sleep, and then sets the field to null.
            while (perfThread == me) {
                readMemInfo();
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    };

    /**
     * Volatile so that the sampling thread sees the null written by onDestroy.
     */
    public volatile Thread perfThread = new Thread(perfLoop, "ssgPerfThread");
    public PerfCallback callback;

    public ActivityManager.MemoryInfo memoryInfo;

    public BufferedReader meminfoReader;
    public String meminfoLine;

    public List<String> memAvailable;
    public List<String> memFree;
    public List<String> memUsed;
    public List<String> cached;
    public long memUsage;
    /**
     * MemTotal is parsed only on the first read; later samples reuse memTotal.
     */
    public boolean firstRead = true;
    public int memTotal;
    public ActivityManager activityManager;


    public List<String> getCached() {
        return cached;
    }

    public List<String> getMemAvailable() {
        return memAvailable;
    }

    public List<String> getMemFree() {
        return memFree;
    }

    public List<String> getMemUsed() {
        return memUsed;
    }

    @Override
    public IBinder onBind(Intent intent) {

        return new PerfBinder();
    }

    @Override
    public void onCreate() {
        // TODO: memory information 을 처리하는 class 를 만들자
        memUsed = new ArrayList<>(2000);
        memAvailable = new ArrayList<>(2000);
        memFree = new ArrayList<>(2000);
        cached = new ArrayList<>(2000);

        memoryInfo = new ActivityManager.MemoryInfo();

        // The lists and memoryInfo must exist before the thread starts, because readMemInfo uses
        // them straight away.
        perfThread.start();

        choreographer = Choreographer.getInstance();
        choreographer.postFrameCallback(this);
    }

    @Override
    public void onDestroy() {
        // doFrame reposts itself on every frame, so the callback has to be removed here or it
        // keeps running.
        if (choreographer != null) {
            choreographer.removeFrameCallback(this);
        }
        try {
            perfThread.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
        synchronized (this) {
            // 성능 중지 처리를 명시적으로 한다.
            perfThread = null;
            notify();
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        long currTimeMs = TimeUnit.NANOSECONDS.toMillis(frameTimeNanos);
        // The first frame only sets the baseline. For example, 20 frames counted over a 320 ms
        // delta give 20*1000/320 = 62 fps after integer division.
        if (lastFrameTimeMs > 0) {
            long timeDelta = currTimeMs - lastFrameTimeMs;
            frameCount++;
            if (timeDelta >= interval) {
                fps = (int) (frameCount * 1000 / timeDelta);
                lastFrameTimeMs = currTimeMs;
                frameCount = 0;
            }
        } else {
            lastFrameTimeMs = currTimeMs;
        }
        // Each posted frame callback fires once, so it is re-posted to run on the next frame.
        choreographer.postFrameCallback(this);
    }

    public final int getPrimaryColor() {
        return Color.parseColor("#3F51B5");
    }

    /**
     * <div class='ko'>
     *     메모리 정보를 읽는다.
     * </div>
     */
    @SuppressLint("NewApi")
    public final void readMemInfo() {
        try {
            // 현재 여유 메모리를 획득한다.
            activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memoryInfo);
            meminfoReader = new BufferedReader(new FileReader("/proc/meminfo"));
            meminfoLine = meminfoReader.readLine();
            while (meminfoLine != null) {
                // Newest values are inserted at index 0, so removing the last index drops the
                // oldest. The bound is checked against memFree's size only.
                while (2000 <= memFree.size()) {
                    if (0 < memUsed.size()) {
                        memUsed.remove(memUsed.size() - 1);
                    }
                    if (0 < memAvailable.size()) {
                        memAvailable.remove(memAvailable.size() - 1);
                    }
                    if (0 < memFree.size()) {
                        memFree.remove(memFree.size() - 1);
                    }
                    if (0 < cached.size()) {
                        cached.remove(cached.size() - 1);
                    }
                }
                if (firstRead && meminfoLine.startsWith("MemTotal:")) {
                    // Splits on runs of spaces with a limit of 3, so "MemTotal:   3800000 kB"
                    // gives index 1 = "3800000", the value in kB.
                    memTotal = Integer.parseInt(meminfoLine.split("[ ]+", 3)[1]);
                    // availMem is in bytes; dividing by 1024 converts it to kB to match
                    // /proc/meminfo.
                    memUsage = memTotal - memoryInfo.availMem / 1024;
                    firstRead = false;
                } else if (meminfoLine.startsWith("MemFree:")) {
                    memFree.add(0, meminfoLine.split("[ ]+", 3)[1]);
                } else if (meminfoLine.startsWith("Cached:")) {
                    cached.add(0, meminfoLine.split("[ ]+", 3)[1]);
                }
                meminfoLine = meminfoReader.readLine();
            }
            meminfoReader.close();
            float memUsedPercentage = -1;
            if(memoryInfo == null) {
                memUsed.add(0, String.valueOf(0));
                memAvailable.add(0, String.valueOf(0));
            } else {
                // Used memory is the total in kB minus the available memory in kB.
                memUsed.add(0, String.valueOf(memTotal - memoryInfo.availMem / 1024));
                memAvailable.add(0, String.valueOf(memoryInfo.availMem / 1024));
            }

            if (null != callback) {
                String perfContents = "";

                callback.onPerfRecord(0, String.valueOf(fps), getPrimaryColor());
                if (null != memUsed && memUsed.size() > 0 && 0 != memTotal) {
                    // Used 3040000 kB of a 3800000 kB total gives 3040000*100/3800000 = 80.0%,
                    // which is then clamped to the range 0 to 100.
                    if(NumberUtils.isDigits(memUsed.get(0))) {

                        memUsedPercentage = clampPercent((float)(Long.parseLong(memUsed.get(0)) * 100) / memTotal);

                        perfContents = String.format(Locale.getDefault(), "%.1f", memUsedPercentage);

                        callback.onPerfRecord(1, perfContents + "%", getPrimaryColor());
                    }
                }
                // Debug.getPss gives this process's PSS in kilobytes, formatted here for display.
                String retMemUsage = ExternalStorageHelper.getReadableFileSize2(Debug.getPss());

                callback.onPerfRecord(2, retMemUsage, getPrimaryColor());

                // 메모리 사용률 80% 초과, 저메모리 상태 또는 30 FPS 미만이면 경고로 표시한다.
                StringBuilder stateContents = new StringBuilder();
                boolean isWarning = false;

                // When no percentage was computed it stays at -1, so only the lowMemory flag can
                // raise the memory warning.
                if (memUsedPercentage > 80 || memoryInfo.lowMemory) {
                    stateContents.append(SsgApplication.getContext().getString(R.string.memory));
                    isWarning = true;
                }

                // fps starts at 0, so the FPS warning shows until the first frame window
                // completes.
                if (fps < 30) {
                    if (stateContents.length() > 0) {
                        stateContents.append("|");
                    }
                    stateContents.append("FPS");
                    isWarning = true;
                }

                if (!isWarning) {
                    callback.onPerfRecord(3, SsgApplication.getContext().getString(R.string.normal2), getPrimaryColor());
                } else {
                    // The warning text comes after the labels, for example the memory label, then
                    // "|FPS", then the warning string, drawn in red.
                    stateContents.append(SsgApplication.getContext().getString(R.string.warning));
                    callback.onPerfRecord(3, stateContents.toString(), Color.RED);
                }

                callback.onDisplayRecordInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final float clampPercent(float value) {
        if(value > 100) {
            return 100;
        }
        if(value < 0) {
            return 0;
        }
        return value;
    }

    public void setCallback(PerfCallback callback) {
        this.callback = callback;
    }

    /**
     * Returned by onBind so that bound clients get this service instance directly.
     */
    public class PerfBinder extends Binder {
        public SsgPerfService getService() {
            // Return this instance so clients can call public methods
            return SsgPerfService.this;
        }
    }
}
