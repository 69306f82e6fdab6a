/*
 * Draws a layer whose content is a bitmap image asset, looked up through the drawable by the
 * reference id of the layer model. The bitmap is scaled by the display dp scale and can be tinted
 * by a color filter supplied through a value callback. drawLayer and getBounds both size the
 * bitmap as its pixel size times that scale, so the drawn area and the reported bounds agree.
 * getBounds first lets the base class fill the bounds and then replaces them whenever a bitmap is
 * present.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageLayer extends AbstractLayer {
   public final Paint paint = new PorterDuffPaint(3);
   public final Rect bitmapSrcRect = new Rect();
   public final Rect bitmapDstRect = new Rect();
   @Nullable
   public Animation2<ColorFilter,ColorFilter> colorFilterAnimation;

   public ImageLayer(AnimatedDrawable drawable, LayerModel layerModel) {
      super(drawable, layerModel);
   }

   @Override
   public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
      super.addValueCallback(property, callback);
      // Only the color filter is handled here; other properties are left to the base class, and a
      // null callback clears any earlier filter.
      if (property == AnimationProperty.COLOR_FILTER) {
         if (callback == null) {
            this.colorFilterAnimation = null;
         } else {
            this.colorFilterAnimation = new CallbackAnimation<>(callback);
         }
      }

   }

   @Override
   public void drawLayer(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      Bitmap bitmap = this.getImageBitmap();
      if (bitmap != null) {
         // A recycled bitmap cannot be drawn, so the layer draws nothing in that case.
         if (bitmap.isRecycled()) {
            return;
         }

         float density = DisplayScale.dpScale();
         this.paint.setAlpha(parentAlpha);
         Animation2<ColorFilter, ColorFilter> colorFilter = this.colorFilterAnimation;
         if (colorFilter != null) {
            this.paint.setColorFilter(colorFilter.getValue());
         } else {
            // Clears any filter left on the shared paint by an earlier draw.
            this.paint.setColorFilter(null);
         }

         canvas.save();
         canvas.concat(parentMatrix);
         this.bitmapSrcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
         // The destination is scaled by density: a 100x50 bitmap at scale 2.0 fills a 200x100
         // rect, and the int cast truncates fractional sizes.
         this.bitmapDstRect.set(0, 0, (int)((float)bitmap.getWidth() * density), (int)((float)bitmap.getHeight() * density));
         canvas.drawBitmap(bitmap, this.bitmapSrcRect, this.bitmapDstRect, this.paint);
         canvas.restore();
      }
   }

   @Override
   public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
      super.getBounds(outBounds, parentMatrix, applyParents);
      Bitmap bitmap = this.getImageBitmap();
      if (bitmap != null) {
         outBounds.set(0.0F, 0.0F, (float)bitmap.getWidth() * DisplayScale.dpScale(), (float)bitmap.getHeight() * DisplayScale.dpScale());
         // Maps the local rect through the boundsMatrix of the base class.
         this.boundsMatrix.mapRect(outBounds);
      }

   }

   @Nullable
   public final Bitmap getImageBitmap() {
      String refId = this.layerModel.getRefId();
      return this.drawable.getImageAsset(refId);
   }
}
