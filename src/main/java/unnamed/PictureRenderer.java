/*
 * Captures a Compose composition as Pictures recorded at 40 percent scale and later turns them
 * into one encoded image. The constructor walks the capture's nodes in order, recording each draw
 * modifier into its own Picture with its position, while nodes without one only adjust the alpha
 * used by later nodes. render draws every Picture onto one surface relative to the capture origin,
 * through hardware rendering when a Picture needs it and a pooled software Bitmap otherwise, and
 * caches the result in encodedImage. The Picture list is cleared by each render call, so drawing
 * happens at most once.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.HardwareRenderer;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;

public final class PictureRenderer implements ImageSource {
   public final String cacheKey;
   public final int width;
   public final int height;
   public final long origin;
   /**
    * Target size is the capture size times 0.4, truncated toward zero: a 1000 by 253 capture gives
    * 400 by 101.
    */
   public final int scaledWidth;
   public final int scaledHeight;
   /**
    * PictureData entries in node order; emptied by every render call.
    */
   public final ArrayList pictures;
   public String encodedImage;

   public PictureRenderer(ComposeCaptureData compositionData, ErrorLogger logger) {
      this.cacheKey = compositionData.key;
      this.width = compositionData.width;
      this.height = compositionData.height;
      this.origin = compositionData.origin;
      // Everything is recorded at 40% of the original size.
      this.scaledWidth = (int) ((float) this.width * 0.4F);
      this.scaledHeight = (int) ((float) this.height * 0.4F);
      this.pictures = new ArrayList();
      // A capture that scales to zero in either dimension records nothing, so render later returns
      // encodedImage unchanged (null) without drawing.
      if (this.scaledWidth > 0 && this.scaledHeight > 0) {
         // Running alpha: starts at the capture's alpha and is multiplied by the layer alpha of
         // each earlier node without a draw modifier, so 0.8 followed by a 0.5 layer gives 0.4 for
         // later nodes.
         float alpha = compositionData.alpha;
         ArrayList drawNodes = compositionData.nodes;
         int count = drawNodes.size();
         for (int i = 0; i < count; i++) {
            NodeInfoHistory node = (NodeInfoHistory) drawNodes.get(i);
            if (node.drawModifier != null) {
               Rect rect = LayoutCoordinatesKt.boundsInParent(node.info.modifierInfo.getCoordinates());
               // Picture size is the node's bounds in its parent scaled by 0.4 and truncated.
               int pictureWidth = (int) ((rect.getRight() - rect.getLeft()) * 0.4F);
               int pictureHeight = (int) ((rect.getBottom() - rect.getTop()) * 0.4F);
               ArrayList pictureList = this.pictures;
               Picture picture = new Picture();
               Canvas canvas;
               // When masking is requested, drawing goes through a MaskingCanvas wrapping the
               // recording canvas instead of straight to it.
               if (compositionData.maskContent) {
                  Object blackPaint = MaskingCanvas.blackPaint;
                  Canvas recordingCanvas = picture.beginRecording(pictureWidth, pictureHeight);
                  canvas = new MaskingCanvas(recordingCanvas);
               } else {
                  canvas = picture.beginRecording(pictureWidth, pictureHeight);
               }

               androidx.compose.ui.graphics.Canvas composeCanvas = AndroidCanvas_androidKt.Canvas(canvas);
               Density density = compositionData.density;
               LayoutDirection layoutDirection = compositionData.layoutDirection;
               PictureDrawParams drawParams = new PictureDrawParams(density, layoutDirection, composeCanvas,
                     rect.getSize_NH_jbRc());
               PictureDrawScope drawScope = new PictureDrawScope(drawParams);
               drawScope.alpha *= alpha;
               // The draw modifier draws in unscaled layout units, so scaling the canvas by 0.4
               // fits its output into the scaled Picture size.
               composeCanvas.scale(0.4F, 0.4F);
               DrawModifierNode draw = node.drawModifier;
               try {
                  draw.draw(drawScope);
               } catch (Exception e) {
                  logger.logError(new ComposeDrawErrorMessage(e));
               }
               picture.endRecording();
               pictureList.add(new PictureData(picture, rect.getTopLeft_F1C5BW0()));
            } else {
               // Nodes without a draw modifier only contribute their layer alpha.
               GraphicsLayerScope layerScope = node.info.layerScope;
               if (layerScope != null) {
                  alpha *= layerScope.getAlpha();
               }
            }
         }
      }
   }

   @Override
   public final String render(BitmapCache viewCache, ErrorLogger logger) {
      Bitmap bitmap = null;

      try {
         // Does nothing when an image is already encoded or nothing was recorded; either way the
         // cached encodedImage is returned.
         if (this.encodedImage == null && !this.pictures.isEmpty()) {
            boolean needsHardware = false;
            // The hardware requirement is only checked on API 29 and above; below that every
            // capture takes the software path.
            if (Build.VERSION.SDK_INT >= 29) {
               int size = this.pictures.size();
               for (int i = 0; i < size; i++) {
                  if (((PictureData) this.pictures.get(i)).picture.requiresHardwareAcceleration()) {
                     needsHardware = true;
                     break;
                  }
               }
            }

            if (needsHardware) {
               this.renderToHardwareBuffer(logger);
            } else {
               logger.log(new SoftwareRenderingMessage(this));
               // The Bitmap comes from viewCache and goes back to its pool at the end of this
               // call.
               bitmap = viewCache.obtain(this.scaledWidth, this.scaledHeight);
               Canvas canvas = new Canvas(bitmap);
               int size = this.pictures.size();
               for (int i = 0; i < size; i++) {
                  PictureData pictureData = (PictureData) this.pictures.get(i);
                  int save = canvas.save();
                  try {
                     // Offset packs x into the high 32 bits and y into the low 32 as float bits.
                     // Each Picture is placed relative to the capture origin, then scaled: offset
                     // (100, 50) with origin (20, 10) becomes (80, 40) times 0.4, a translation of
                     // (32, 16).
                     long offset = Offset.times_tuRUvjQ(Offset.minus_MK_Hz9U(pictureData.offset, this.origin), 0.4F);
                     canvas.translate(Float.intBitsToFloat((int) (offset >> 32)),
                           Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                     canvas.drawPicture(pictureData.picture);
                  } finally {
                     canvas.restoreToCount(save);
                  }
               }

               this.encodedImage = BitmapEncoder.encode(bitmap);
               // Clears the pixels after encoding so the pooled Bitmap goes back blank.
               canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            }
         }
      } catch (Throwable e) {
         try {
            logger.logException(e, ErrorCategory.DEFAULT);
         } finally {
            // On failure the pictures are dropped as well, so a later call does not retry and
            // returns whatever encodedImage holds, possibly null.
            this.pictures.clear();
            if (bitmap != null) {
               bitmap.eraseColor(0);
               ((BitmapPool) viewCache.bitmapPool.getValue()).put(bitmap);
            }
         }
         return this.encodedImage;
      }

      this.pictures.clear();
      if (bitmap != null) {
         ((BitmapPool) viewCache.bitmapPool.getValue()).put(bitmap);
      }

      return this.encodedImage;
   }

   /**
    * Draws the Pictures into a RenderNode, renders that node through a HardwareRenderer into an
    * ImageReader surface, and encodes a Bitmap wrapped around the resulting HardwareBuffer. Any
    * failure releases what was already created and rethrows to render, which logs it.
    */
   private void renderToHardwareBuffer(ErrorLogger logger) {
      logger.log(new HardwareAccelerationMessage(this));
      RenderNodeSupport.prepare();
      RenderNode node = RenderNodeFactory.create(this.cacheKey);
      // The node spans the full scaled size, matching the ImageReader size below.
      node.setPosition(0, 0, this.scaledWidth, this.scaledHeight);
      Canvas canvas = node.beginRecording();
      int size = this.pictures.size();
      for (int i = 0; i < size; i++) {
         PictureData pictureData = (PictureData) this.pictures.get(i);
         int save = canvas.save();
         try {
            long offset = Offset.times_tuRUvjQ(Offset.minus_MK_Hz9U(pictureData.offset, this.origin), 0.4F);
            canvas.translate(Float.intBitsToFloat((int) (offset >> 32)),
                  Float.intBitsToFloat((int) (offset & 0xffffffffL)));
            canvas.drawPicture(pictureData.picture);
         } finally {
            canvas.restoreToCount(save);
         }
      }

      node.endRecording();
      ImageReader reader = null;
      HardwareRenderer renderer = null;
      Image image = null;
      HardwareBuffer buffer = null;

      try {
         reader = ImageReader.newInstance(this.scaledWidth, this.scaledHeight, 1, 1, 768L);
         HardwareRendererSupport.prepare();
         HardwareRenderer newRenderer = HardwareRendererFactory.create();
         renderer = newRenderer;
         newRenderer.setSurface(reader.getSurface());
         newRenderer.setContentRoot(node);
         // Waiting for present makes syncAndDraw return only once the frame is delivered, so it is
         // available to acquireNextImage below.
         newRenderer.createRenderRequest().setWaitForPresent(true).syncAndDraw();
         image = reader.acquireNextImage();
         if (image == null) {
            throw new RuntimeException("No Image");
         }

         buffer = image.getHardwareBuffer();
         if (buffer == null) {
            throw new RuntimeException("No HardwareBuffer");
         }

         Bitmap bitmap = Bitmap.wrapHardwareBuffer(buffer, null);
         if (bitmap == null) {
            throw new RuntimeException("Create Bitmap Failed");
         }

         this.encodedImage = BitmapEncoder.encode(bitmap);
      } catch (Throwable e) {
         // Resources are released in reverse order of creation, each only if it was created before
         // the failure.
         if (buffer != null) {
            buffer.close();
         }

         if (image != null) {
            image.close();
         }

         if (renderer != null) {
            renderer.destroy();
         }

         if (reader != null) {
            reader.close();
         }

         node.discardDisplayList();
         throw e;
      }

      // The success path releases the same resources in the same order and frees the node's
      // display list.
      buffer.close();
      image.close();
      renderer.destroy();
      reader.close();
      node.discardDisplayList();
   }

}
