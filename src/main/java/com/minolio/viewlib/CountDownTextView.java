/*
 * Shows the time left until a wall-clock target in a TextView, refreshed once per second by a
 * CountDownTimer and formatted by convertTime from optional day and time patterns. When the timer
 * runs out, it shows zero, waits one more second, then passes the tag and target to the listener.
 * Attaching to a window restarts the timer from the stored target, and detaching stops it, so the
 * remaining time is recomputed from the clock each time.
 */
package com.minolio.viewlib;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.PausableView;

/**
 * 카운트다운 텍스트
 */
public class CountDownTextView extends TextView {
    /**
     * Posts finishRunnable; stopTimer removes it, so a stopped view does not report a pending
     * finish.
     */
    public Handler handler = new Handler();
    public CountDownTimer timer;
    public CountDownListener listener;
    public Object tag;
    public long targetTime;
    public String datePattern;
    public String timePattern;
    public boolean showDays;
    /**
     * Cleared by stopTimer, so a late onFinish from a cancelled timer does nothing.
     */
    public boolean running;

    public final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onCountDownFinish(tag, targetTime);
            }
        }
    };

    public interface CountDownListener {
        void onCountDownFinish(Object tag, long targetTime);
    }

    /**
     * A CountDownListener of a screen that also pauses and resumes the countdown with itself: the
     * list hands it the view to pause and resume.
     */
    public interface OnCountDownFinishListener extends CountDownListener {
        void setViewCycleListener(PausableView viewCycleListener);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Restarts with the stored target, listener and tag. If the target has already passed,
     * CountDownTimer finishes at once, and the listener is notified after one second.
     */
    @Override
    public void onAttachedToWindow() {
        onResumeView();
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        onPauseView();
        super.onDetachedFromWindow();
    }

    public void onPauseView() {
        stopTimer();
    }

    public void onResumeView() {
        startTimer(targetTime, listener, tag);
    }

    public void setDatePattern(String pattern) {
        setDatePattern(pattern, false);
    }

    public void setDatePattern(String pattern, boolean showDays) {
        this.datePattern = pattern;
        this.showDays = showDays;
    }

    public void setTimePattern(String timePattern) {
        this.timePattern = timePattern;
    }

    public void startTimer(long targetTime, CountDownListener listener) {
        startTimer(targetTime, listener, null);
    }

    public void stopTimer() {
        running = false;
        handler.removeCallbacks(finishRunnable);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Any earlier timer and pending finish are cancelled first, so one countdown at most is live
     * per view.
     */
    public void startTimer(long targetTime, CountDownListener listener, Object tag) {
        stopTimer();
        running = true;
        this.listener = listener;
        this.targetTime = targetTime;
        this.tag = tag;
        // The remaining time is fixed here from the current clock; a target in the past gives 0.
        timer = new CountDownTimer(getRemainMillis(this.targetTime), 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(convertTime(millisUntilFinished));
            }
            @Override
            public void onFinish() {
                if (running) {
                    running = false;
                    setText(convertTime(0));
                    handler.postDelayed(finishRunnable, 1000);
                }
            }
        }.start();
    }

    /**
     * Splits the milliseconds into days, hours, minutes and seconds. The day part is added only
     * when a date pattern exists and either showDays is set or a full day remains; without a date
     * pattern, the days are folded into hours. Example: 90,061,000 ms is 1 day, 1 h, 1 min and 1
     * s, so "%dd" with "%02d:%02d:%02d" gives "1d 01:01:01", and with no date pattern it gives
     * "25:01:01". With neither pattern, the result is empty.
     */
    public String convertTime(long remainMillis) {
        long seconds = remainMillis / 1000L;
        long minutes = seconds / 60L;
        long hours = minutes / 60L;
        long days = hours / 24L;
        seconds = seconds % 60L;
        minutes = minutes % 60L;
        hours = hours % 24L;

        boolean hasDatePattern = !TextUtils.isEmpty(datePattern);
        boolean hasTimePattern = !TextUtils.isEmpty(timePattern);
        StringBuilder sb = new StringBuilder();
        if (hasDatePattern && (showDays || days > 0)) {
            sb.append(String.format(datePattern, days)).append(" ");
        }
        if (hasTimePattern) {
            sb.append(String.format(timePattern, (hasDatePattern ? hours : (hours+(days*24L)) ), minutes, seconds));
        }

        return sb.toString();
    }

    public long getRemainMillis(long endTime) {
        long currTime = System.currentTimeMillis();
        if (currTime < endTime) {
            return endTime - currTime;
        }
        return 0;
    }
}
