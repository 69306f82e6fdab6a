/*
 * Measures frame rate and memory use and reports them through a PerfCallback. A Choreographer
 * frame callback counts frames on the main thread to work out fps. A background thread wakes every
 * sampleIntervalMs to read /proc/meminfo and ActivityManager memory info, keep newest-first
 * histories, and report FPS, memory ratio, PSS and a status before asking for display. Clients
 * bind through LocalBinder to reach the instance; onCreate starts both loops and onDestroy stops
 * them.
 */
package com.admin.feature.performance;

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
import unnamed.StringResourceIds;

public class SsgPerfService extends Service implements Choreographer.FrameCallback {
    /**
     * Set by the bound client; samples taken while it is null still update the histories but
     * report nothing.
     */
    public PerfCallback callback;

    public ActivityManager activityManager;
    public Choreographer choreographer;
    public BufferedReader meminfoReader;

    //Mem info
    public int memTotalKb;
    public long usedMemKb;
    public boolean memTotalPending = true;
    public ActivityManager.MemoryInfo memoryInfo;

    /**
     * Each history is newest-first: samples are inserted at index 0, so get(0) is the latest and
     * the last element is the oldest.
     */
    public List<String> memUsedHistory;
    public List<String> memAvailableHistory;
    public List<String> memFreeHistory;
    public List<String> cachedHistory;
    public String currentLine;
    /**
     * Frames per second from the last completed window; stays 0 until the first window closes.
     */
    public int fps;
    public int frameCount;
    public long lastFrameTimeMs;
    //Sample cycle
    public static int sampleIntervalMs = 300;

    /**
     * The loop runs until onDestroy sets monitorThread to something other than this thread, or
     * until an interrupt arrives during sleep.
     */
    public Runnable monitorTask = new Runnable() {
        @Override
        public void run() {
            Thread currentThread = Thread.currentThread();
            while (monitorThread == currentThread) {
                sampleMemory();
                try {
                    Thread.sleep(sampleIntervalMs);
                } catch (InterruptedException ignored) {
                    break;
                }
            }
        }
    };
    /**
     * Created with the service and started in onCreate; a Thread can be started only once.
     */
    public volatile Thread monitorThread = new Thread(monitorTask, "ssgPerfThread");

    public class LocalBinder extends Binder {
        public SsgPerfService getService() {
            return SsgPerfService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }


    @Override
    public void onCreate() {
        // The initial capacity matches the 2000-entry limit that sampleMemory trims to.
        memUsedHistory = new ArrayList<>(2000); // Keeps up to 2000 samples
        memAvailableHistory = new ArrayList<>(2000);
        memFreeHistory = new ArrayList<>(2000);
        cachedHistory = new ArrayList<>(2000);
        memoryInfo = new ActivityManager.MemoryInfo();
        monitorThread.start();
        //FPS
        choreographer = Choreographer.getInstance();
        // Starts the frame loop; doFrame posts itself again on every frame.
        choreographer.postFrameCallback(this);
    }

    @Override
    public void onDestroy() {
        choreographer.removeFrameCallback(this);
        try {
            monitorThread.interrupt();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Clearing the field under this monitor makes the loop condition false, and notify wakes
        // any thread waiting on the service.
        synchronized (SsgPerfService.this) {
            monitorThread = null;
            SsgPerfService.this.notify();
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        long currentFrameMs = TimeUnit.NANOSECONDS.toMillis(frameTimeNanos);
        // The first frame only records the start time; zero means no window has started.
        if (lastFrameTimeMs > 0) {
            long interval = currentFrameMs - lastFrameTimeMs;
            ++frameCount;

            if (interval >= sampleIntervalMs) {
                // Worked example: 18 frames over a 300 ms window gives 18*1000/300 = 60; the next
                // window then starts at this frame.
                fps = (int) (frameCount * 1000 / interval);
                lastFrameTimeMs = currentFrameMs;
                frameCount = 0;
            }
        } else {
            lastFrameTimeMs = currentFrameMs;
        }
        // Frame callbacks fire only once, so each frame posts the next.
        choreographer.postFrameCallback(this);
    }

    public final void sampleMemory() {
        try {
            activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memoryInfo);
            meminfoReader = new BufferedReader(new FileReader("/proc/meminfo"));
            currentLine = meminfoReader.readLine();
            while (currentLine != null) {
                // Trimming is driven by memFreeHistory's size and drops the last, oldest entry of
                // all four lists until it is below 2000; it runs before every line of meminfo is
                // handled.
                while (memFreeHistory.size() >= 2000) {
                    if (memUsedHistory.size() > 0) {
                        memUsedHistory.remove(memUsedHistory.size() - 1);
                    }

                    if (memAvailableHistory.size() > 0) {
                        memAvailableHistory.remove(memAvailableHistory.size() - 1);
                    }

                    if (memFreeHistory.size() > 0) {
                        memFreeHistory.remove(memFreeHistory.size() - 1);
                    }

                    if (cachedHistory.size() > 0) {
                        cachedHistory.remove(cachedHistory.size() - 1);
                    }
                }
                // Parsed only on the first sample. "MemTotal:    3817756 kB" split on runs of
                // spaces with limit 3 gives ["MemTotal:", "3817756", "kB"], so index 1 is the
                // value in kB.
                if (memTotalPending && currentLine.startsWith("MemTotal:")) {
                    memTotalKb = Integer.parseInt(currentLine.split("[ ]+", 3)[1]);
                    usedMemKb = memTotalKb - (memoryInfo.availMem / 1024);
                    memTotalPending = false;
                } else if (currentLine.startsWith("MemFree:")) {
                    memFreeHistory.add(0, currentLine.split("[ ]+", 3)[1]);
                } else if (currentLine.startsWith("Cached:")) {
                    cachedHistory.add(0, currentLine.split("[ ]+", 3)[1]);
                }
                currentLine = meminfoReader.readLine();
            }
            meminfoReader.close();

            if (memoryInfo == null) {
                memUsedHistory.add(0, String.valueOf(0));
                memAvailableHistory.add(0, String.valueOf(0));
            } else {
                // Used equals total minus available, both in kB; availMem is in bytes, so it is
                // divided by 1024.
                memUsedHistory.add(0, String.valueOf(memTotalKb - (memoryInfo.availMem / 1024)));
                memAvailableHistory.add(0, String.valueOf(memoryInfo.availMem / 1024));
            }

            if (callback != null) {
                // Record keys: 0 FPS, 1 memory ratio, 2 PSS, 3 status
                callback.onPerfRecord(0, String.valueOf(fps), defaultColor());

                // Stays at -1 when the ratio cannot be computed, which keeps the "> 80" memory
                // check false.
                float ratio = -1;
                // Memory usage ratio
                if (memUsedHistory != null && memUsedHistory.size() > 0 && memTotalKb != 0 && NumberUtils.isDigits(memUsedHistory.get(0))) {
                    // Worked example: 2,000,000 kB used of 4,000,000 kB total gives 50.0, which is
                    // then clamped to 0–100.
                    ratio = (float) (Long.parseLong(memUsedHistory.get(0)) * 100L) / memTotalKb;
                    ratio = clampPercent(ratio);

                    // One decimal place, using the default locale's decimal separator.
                    String memRatio = String.format(Locale.getDefault(), "%.1f", ratio);
                    callback.onPerfRecord(1, memRatio + "%", defaultColor());
                }
                long memSizeByte = Debug.getPss();
                String memPss = ExternalStorageHelper.getReadableFileSize2(memSizeByte);
                callback.onPerfRecord(2, memPss, defaultColor());

                boolean reason = false;
                StringBuilder resaon = new StringBuilder();
                // A memory warning comes from a high ratio or from the system's lowMemory flag.
                if (ratio > 80 || memoryInfo.lowMemory) {
                    resaon.append(SsgApplication.getContext().getString(StringResourceIds.memory));
                    reason = true;
                }
                // Because fps starts at 0, samples taken before the first fps window closes report
                // an FPS warning.
                if (fps < 30) {
                    if (resaon.length() > 0) {
                        resaon.append("|");
                    }
                    resaon.append("FPS");
                    reason = true;
                }
                if (!reason) {
                    callback.onPerfRecord(3, SsgApplication.getContext().getString(StringResourceIds.normal2), defaultColor());
                } else {
                    // With both conditions true the status is "<memory>|FPS<warning>", shown in
                    // red.
                    resaon.append(SsgApplication.getContext().getString(StringResourceIds.warning));
                    callback.onPerfRecord(3, resaon.toString(), Color.RED);
                }
                // Display is requested after all four records are stored, so the subtitle holds
                // this sample's values.
                callback.onDisplayRecordInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final int defaultColor() {
        return Color.WHITE;
    }

    /**
     * Worked example: 120 becomes 100, -5 becomes 0, and 42.3 is returned unchanged.
     */
    public final float clampPercent(float percent) {
        if (percent > 100) {
            percent = 100;
        } else if (percent < 0) {
            percent = 0;
        }
        return percent;
    }

    /**
     * Returns the live list that the sampling thread keeps changing, not a snapshot.
     */
    public List<String> getMemUsed() {
        return memUsedHistory;
    }

    public List<String> getMemAvailable() {
        return memAvailableHistory;
    }

    public List<String> getMemFree() {
        return memFreeHistory;
    }

    public List<String> getCached() {
        return cachedHistory;
    }

    public void setCallback(PerfCallback callback) {
        this.callback = callback;
    }
}
