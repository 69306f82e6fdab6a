/*
 * Shows a download's progress bar and a "downloaded/total" size label, or a retake view in their
 * place, and reports taps on either to a StateListener. Callers pass byte counts to setProgress,
 * which sets the bar's percentage and builds the label through formatSize and formatValue.
 * setVisibleProgress and setVisibleRetake each show one of the two views and hide the other, and
 * isProgress and isRetake read that visibility back. A tap on the progress layout asks the
 * listener to cancel, and a tap on retake switches back to progress before asking it to retake.
 */
package view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import kr.co.minolio.R;

public class TalkDownloadProgressView extends RelativeLayout implements View.OnClickListener {

    public CenterImageCircleProgressView progressBar;
    public TextView progressText;
    public View progressLayout;
    public View retakeView;

    public StateListener onStateListener;

    /**
     * Set to the total byte count by setProgress, not to a percentage.
     */
    public float progress;

    public TalkDownloadProgressView(Context context) {
        this(context, null);
    }

    public TalkDownloadProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so each of them inflates the layout once;
     * the API 21 constructor calls initView itself.
     */
    public TalkDownloadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TalkDownloadProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    // Formats a byte count with the largest unit it reaches
    public final String formatSize(float size, boolean withUnit) {
        String result;

        long unit;
        // Units are checked from largest to smallest and the first one the size reaches wins: 1536
        // skips TB, GB and MB, matches KB, and formats as "1.5KB", or as "1.5 " without the unit.
        long[] unitArray = {1024L * 1024L * 1024L * 1024L, 1024L * 1024L * 1024L, 1024L * 1024L, 1024L, 1L};
        String[] unitText = {"TB", "GB", "MB", "KB", "B"};

        int unitIndex = 0;
        for (int i = 0; i < unitArray.length; i++) {
            if (size >= unitArray[i]) {
                unit = unitArray[i];
                unitIndex = i;

                if (withUnit) {
                    result = formatValue(size, unit, unitText[unitIndex]);
                } else {
                    result = formatValue(size, unit, null);
                }

                return result;
            }
        }

        // Only sizes below one byte, including 0 and negative values, reach this point, and they
        // print as a bare "0" with no unit.
        result = "0";

        return result;
    }

    public final String formatValue(float size, float unit, String unitText) {
        double value = size;
        // At the byte unit the value is printed as it is, so 512 becomes "512.0B".
        if (unit > 1) {
            value = (double) size / unit;
        }

        String format = "%.1f%s";
        if (unitText == null) {
            // Without a unit, a trailing space takes its place.
            unitText = " ";
        }

        return String.format(format, value, unitText);
    }

    public final void initView() {
        // The layout is attached directly to this view, so the lookups below search its own
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_ssgtalk_download_progress, this, true);

        progressLayout = findViewById(R.id.progress_layout);
        progressLayout.setOnClickListener(this);

        retakeView = findViewById(R.id.retake);
        retakeView.setOnClickListener(this);

        progressBar = findViewById(R.id.progressbar);
        progressText = findViewById(R.id.progress_text);
    }

    public final void updateProgressText(float downloaded, float total) {
        // Each value picks its own unit, but only the total shows it: 1536 of 3145728 bytes reads
        // "1.5 /3.0MB".
        String totalText = formatSize(total, true);
        String downloadedText = formatSize(downloaded, false);
        String progressFormat = "%s/%s";

        progressText.setText(String.format(progressFormat, downloadedText, totalText));
    }

    public boolean isProgress() {
        return progressLayout.getVisibility() == VISIBLE;
    }

    public boolean isRetake() {
        return retakeView.getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == R.id.progress_layout) {

            if (onStateListener != null) {
                onStateListener.onCancel();
            }

        } else if (viewId == R.id.retake) {

            // The view switches to progress before the listener runs, so isProgress already
            // returns true inside onRetake.
            setVisibleProgress();

            if (onStateListener != null) {
                onStateListener.onRetake();
            }

        }

    }

    public void reset() {
        progressText.setText("");
    }

    public void setOnStateListener(StateListener onStateListener) {
        this.onStateListener = onStateListener;
    }

    public void setProgress(float downloaded, float total) {
        this.progress = total;
        // This is the percentage of the total: 512 of 2048 bytes gives 25.
        progressBar.setProgress(downloaded * 100 / total);

        updateProgressText(downloaded, total);
    }

    public void setVisibleProgress() {
        retakeView.setVisibility(GONE);
        progressLayout.setVisibility(VISIBLE);
    }

    public void setVisibleRetake() {
        retakeView.setVisibility(VISIBLE);
        progressLayout.setVisibility(GONE);
    }

    /**
     * Receives the taps routed by onClick, and both calls are skipped while no listener is set.
     */
    public interface StateListener {

        void onCancel();

        void onRetake();

    }

}
