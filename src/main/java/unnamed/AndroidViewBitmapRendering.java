/*
 * Captures a downscaled image of a view so it can later be encoded into a string key. The
 * constructor picks a scale from the view type. It then either records a Picture (a ViewGroup's
 * background, or the view's own drawing, optionally through a MaskingCanvas) or, for unmasked
 * TextureView and SurfaceView, starts an asynchronous PixelCopy into a pooled bitmap. getCacheKey
 * later draws whatever was captured into one bitmap, encodes it, and returns the bitmap to the
 * pool, so a copy that finishes after that call is not included.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class AndroidViewBitmapRendering implements ImageSource {
    public final int scaledHeight;
    public final int scaledWidth;
    public Bitmap snapshotBitmap;
    public Picture picture = null;
    /**
     * Stays null until getCacheKey encodes something; once set, later calls return it without
     * drawing again.
     */
    public String cacheKey = null;
    public ViewType viewType;
    public long renderDelayMillis = 1000;
    public final long createdAtMillis = System.currentTimeMillis();

    public AndroidViewBitmapRendering(View view, ErrorLogger errorLogger, boolean masked, BitmapCache bitmapCache) {
        Picture picture3;
        int width = view.getWidth();
        int height = view.getHeight();
        // Example: a 400x200 ImageView uses 0.25 and gets 100x50; a plain 400x200 view uses 0.5
        // and gets 200x100.
        float d = 0.5f;
        if ((view instanceof ViewGroup) || (view instanceof ImageView) || (view instanceof TextureView) || (view instanceof SurfaceView)) {
            d = 0.25f;
        }
        this.scaledWidth = (int) (view.getWidth() * d);
        int height2 = (int) (view.getHeight() * d);
        this.scaledHeight = height2;
        // A view that scales to zero in either dimension (width 3 at 0.25 truncates to 0) keeps
        // viewType, picture and snapshotBitmap null, so getCacheKey returns null.
        if (this.scaledWidth <= 0 || height2 <= 0) {
            return;
        }
        // Only the group's background drawable is recorded, not its children, and a group without
        // a background records nothing.
        if (view instanceof ViewGroup) {
            this.viewType = ViewType.VIEW_GROUP;
            Drawable background = ((ViewGroup) view).getBackground();
            if (background == null) {
                return;
            }
            long startMark = TimeSource.Monotonic.INSTANCE.markNow_z9LOYto();
            Picture picture5 = new Picture();
            Canvas canvasBeginRecording = picture5.beginRecording(this.scaledWidth, this.scaledHeight);
            canvasBeginRecording.scale(d, d);
            background.draw(canvasBeginRecording);
            picture5.endRecording();
            this.picture = picture5;
            // The delay grows with the time spent recording the background, and is at least 1000.
            long elapsedMillis = Duration.getInWholeMilliseconds_impl(TimeSource.Monotonic.ValueTimeMark.elapsedNow_UwyO8pc_2(startMark));
            // Example: 3 ms of recording gives 3000, inside the bounds 1000 and 1000000, so the
            // delay is 3000; 0 ms gives 0, which is raised to 1000.
            this.renderDelayMillis = RangesKt.coerceIn(elapsedMillis * 1000, 1000L, Math.max(elapsedMillis, 1000L) * 1000);
            return;
        }
        if (view instanceof TextureView) {
            this.viewType = ViewType.TEXTURE_VIEW;
            // Masked texture and surface views are never copied, which leaves getCacheKey nothing
            // to render.
            if (masked) {
                return;
            }
            copyTextureView((TextureView) view, bitmapCache, errorLogger);
            return;
        }
        if (view instanceof SurfaceView) {
            this.viewType = ViewType.SURFACE_VIEW;
            if (masked) {
                return;
            }
            copySurfaceView((SurfaceView) view, bitmapCache, errorLogger);
            return;
        }
        // Masked drawing goes through MaskingCanvas instead of straight to the recording canvas,
        // and the scale is set on the wrapped delegate, where that drawing lands.
        if (masked) {
            this.viewType = ViewType.BASIC_VIEW;
            Picture picture6 = new Picture();
            // forces MaskingCanvas class initialisation
            Object blackPaint = MaskingCanvas.blackPaint;
            Canvas canvasBeginRecording2 = picture6.beginRecording(width, height);
            MaskingCanvas maskingCanvas = new MaskingCanvas(canvasBeginRecording2);
            maskingCanvas.delegate.scale(d, d);
            view.draw(maskingCanvas);
            picture6.endRecording();
            picture3 = picture6;
        } else {
            this.viewType = ViewType.BASIC_VIEW;
            Picture picture7 = new Picture();
            Canvas canvasBeginRecording3 = picture7.beginRecording(width, height);
            canvasBeginRecording3.scale(d, d);
            view.draw(canvasBeginRecording3);
            picture7.endRecording();
            picture3 = picture7;
        }
        this.picture = picture3;
    }

    public static final void copySurfaceView$lambda$5(AndroidViewBitmapRendering androidViewBitmapRendering, Bitmap bitmap, ErrorLogger errorLogger, BitmapCache bitmapCache, int i) {
        // Result 0 is PixelCopy.SUCCESS, and the bitmap becomes the snapshot. Any other code sends
        // the bitmap back to the pool and is logged.
        if (i == 0) {
            androidViewBitmapRendering.snapshotBitmap = bitmap;
            LogSink delegate = errorLogger.delegate;
            if (delegate != null) {
                delegate.debug("AndroidViewBitmapRendering: Successfully copied surface view to bitmap");
            }
        } else {
            ((BitmapPool) bitmapCache.bitmapPool.getValue()).release(bitmap);
            errorLogger.error("AndroidViewBitmapRendering: Failed to copy surface view to bitmap: " + i);
        }
    }

    public final void copySurfaceView(SurfaceView view, BitmapCache viewCache, ErrorLogger logger) {
        // The surface belongs to the holder, so unlike the TextureView path it is not released
        // after the copy.
        Surface surface = view.getHolder().getSurface();
        if (surface.isValid()) {
            Bitmap bitmap = viewCache.obtainBitmap(this.scaledWidth, this.scaledHeight);
            // The copy is asynchronous: the constructor returns before snapshotBitmap is set, and
            // the callback runs on the BitmapCache handler thread.
            PixelCopy.request(surface, bitmap, copyResult -> copySurfaceView$lambda$5(this, bitmap, logger, viewCache, copyResult), new Handler(viewCache.handlerThread.getLooper()));
        } else {
            LogSink delegate = logger.delegate;
            if (delegate != null) {
                delegate.warn("AndroidViewBitmapRendering: SurfaceView holder surface is not valid, skipping screenshot");
            }
        }
    }

    public static final void copyTextureView$lambda$3(Surface surface, AndroidViewBitmapRendering androidViewBitmapRendering, Bitmap bitmap, ErrorLogger errorLogger, BitmapCache bitmapCache, int i) {
        // This Surface was created just for the copy in copyTextureView, so it is released first,
        // whatever the result.
        surface.release();
        if (i == 0) {
            androidViewBitmapRendering.snapshotBitmap = bitmap;
            errorLogger.debug("AndroidViewBitmapRendering: Successfully copied texture view to bitmap " + androidViewBitmapRendering);
        } else {
            ((BitmapPool) bitmapCache.bitmapPool.getValue()).release(bitmap);
            errorLogger.error("AndroidViewBitmapRendering: Failed to copy texture view to bitmap: " + i);
        }
    }

    public final void copyTextureView(TextureView view, BitmapCache viewCache, ErrorLogger logger) {
        if (view.isAvailable()) {
            LogSink delegate = logger.delegate;
            if (delegate != null) {
                delegate.debug("TextureView is available, proceeding with screenshot");
            }
            // PixelCopy takes a Surface, so the view's SurfaceTexture is wrapped in a new one that
            // the callback later releases.
            Surface surface = new Surface(view.getSurfaceTexture());
            Bitmap bitmap = viewCache.obtainBitmap(this.scaledWidth, this.scaledHeight);
            PixelCopy.request(surface, bitmap, copyResult -> copyTextureView$lambda$3(surface, this, bitmap, logger, viewCache, copyResult), new Handler(viewCache.handlerThread.getLooper()));
            return;
        }
        LogSink delegate = logger.delegate;
        if (delegate != null) {
            delegate.warn("AndroidViewBitmapRendering: TextureView is not available, skipping screenshot");
        }
    }

    @Override // unnamed.ImageSource
    public final String getCacheKey(BitmapCache viewCache, ErrorLogger logger) {
        try {
            // Drawing happens at most once: a key that is already set, or an empty capture, skips
            // straight to cleanup.
            if (this.cacheKey == null && (this.snapshotBitmap != null || this.picture != null)) {
                logger.logLazy(new LazyLogMessage(this));
                Bitmap bitmap = this.snapshotBitmap;
                // Without a PixelCopy result, a pooled bitmap of the scaled size is used; any
                // recorded picture is then drawn on top of it.
                if (bitmap == null) {
                    bitmap = viewCache.obtainBitmap(this.scaledWidth, this.scaledHeight);
                }
                Canvas canvas = new Canvas(bitmap);
                Picture picture = this.picture;
                if (picture != null) {
                    picture.draw(canvas);
                }
                this.cacheKey = BitmapEncoder.encode(bitmap);
                // The bitmap is cleared after encoding and stored in snapshotBitmap so the finally
                // block returns it to the pool blank.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                this.snapshotBitmap = bitmap;
            }
        } catch (Throwable th) {
            logger.logError(th, BitmapRenderingErrorSupplier.INSTANCE);
        } finally {
            Bitmap bitmap2 = this.snapshotBitmap;
            if (bitmap2 != null) {
                ((BitmapPool) viewCache.bitmapPool.getValue()).release(bitmap2);
            }
            this.snapshotBitmap = null;
            this.picture = null;
        }
        return this.cacheKey;
    }
}
