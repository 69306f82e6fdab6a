// Stand-in for the Selverel MFE makeup SDK (mfemakeupkit), which no registry serves: the before/after
// view bound to a makeup engine; it draws the engine's current frame (centre-cropped) each time the
// engine has a new one. The stand-in engine paints no makeup, so both sides show the same frame.
package com.selverel.mfemakeupkit.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selverel.mfemakeupkit.MFEMakeupEngine;

@SuppressWarnings("WeakerAccess")
public class MFESideBySideMakeupView extends MFEBeforeAfterMakeupView {
    @Nullable private MFEMakeupEngine engine;
    private final Paint framePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix frameMatrix = new Matrix();

    public MFESideBySideMakeupView(@NonNull Context context) {
        super(context);
    }

    public MFESideBySideMakeupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the frames of the given engine (null detaches the view from its engine). */
    public void setup(@Nullable MFEMakeupEngine engine) {
        if (this.engine != null) this.engine.setFrameListener(null);
        this.engine = engine;
        if (engine != null) engine.setFrameListener(this::invalidate);
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        Bitmap frame = engine != null ? engine.getCurrentFrame() : null;
        if (frame != null && !frame.isRecycled() && frame.getWidth() > 0 && frame.getHeight() > 0) {
            float scale = Math.max(getWidth() / (float) frame.getWidth(), getHeight() / (float) frame.getHeight());
            frameMatrix.setScale(scale, scale);
            frameMatrix.postTranslate((getWidth() - frame.getWidth() * scale) / 2f, (getHeight() - frame.getHeight() * scale) / 2f);
            canvas.drawBitmap(frame, frameMatrix, framePaint);
        }
        super.onDraw(canvas);
    }
}
