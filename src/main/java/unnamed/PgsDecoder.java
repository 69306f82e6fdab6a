/*
 * Decodes bitmap subtitle data into cues. Data starting with a zlib header is inflated first, then
 * the input is read as segments, each with a one-byte type and a two-byte length. Palette, object
 * and presentation segments store their data in a shared CueBuilder. An end segment turns that
 * data into one bitmap Cue, positioned and sized relative to the video, and then clears the
 * builder.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

public final class PgsDecoder extends SimpleSubtitleDecoder {
   /**
    * Wraps the input, or the inflated data after maybeInflate; segment parsing reads from here.
    */
   public final ParsableByteArray buffer = new ParsableByteArray();
   /**
    * Reused across calls as the inflate target. After inflation, buffer points at this array, so
    * its contents must stay intact until decode returns.
    */
   public final ParsableByteArray inflatedBuffer = new ParsableByteArray();
   public final PgsDecoder.CueBuilder cueBuilder = new PgsDecoder.CueBuilder();
   /**
    * Created on first compressed input, then reused for later calls.
    */
   @Nullable
   public Inflater inflater;

   public PgsDecoder() {
      super("PgsDecoder");
   }

   @Override
   public Subtitle decode(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
      this.buffer.reset(data, length);
      this.maybeInflate(this.buffer);
      // Clears dimensions, object data and the palette flag so that nothing left from the previous
      // sample can be combined into a new cue.
      this.cueBuilder.reset();
      ArrayList cues = new ArrayList();

      // Three bytes is the smallest segment header (type plus length); a shorter tail is ignored.
      while(this.buffer.bytesLeft() >= 3) {
         Cue cue = parseSegment(this.buffer, this.cueBuilder);
         if (cue != null) {
            cues.add(cue);
         }
      }

      return new PgsSubtitle(Collections.unmodifiableList(cues));
   }

   public final void maybeInflate(ParsableByteArray pbyte) {
      // 120 (0x78) marks zlib-compressed data.
      if (pbyte.bytesLeft() > 0 && pbyte.peekUnsignedByte() == 120) {
         if (this.inflater == null) {
            this.inflater = new Inflater();
         }

         // If inflation reports failure, pbyte is left unchanged and the original bytes are parsed
         // as they are.
         if (ByteUtil.inflate(pbyte, this.inflatedBuffer, this.inflater)) {
            pbyte.reset(this.inflatedBuffer.getData(), this.inflatedBuffer.limit());
         }

      }
   }

   @Nullable
   public static Cue parseSegment(ParsableByteArray data, CueBuilder builder) {
      // Reads the segment header, then dispatches on its type. If the declared length runs past
      // the limit, the position jumps to the limit, which ends decode's loop. Example: limit 100,
      // position 50 after the header, length 60 gives 110 > 100, so parsing stops.
      int limit = data.limit();
      int sectionType = data.readUnsignedByte();
      int sectionLength = data.readUnsignedShort();
      int nextSectionPosition = data.getPosition() + sectionLength;
      if (nextSectionPosition > limit) {
         data.setPosition(limit);
         return null;
      } else {
         Cue cue;
         switch(sectionType) {
         case 20:
            CueBuilder.parsePalette(builder, data, sectionLength);
            cue = null;
            break;
         case 21:
            CueBuilder.parseObject(builder, data, sectionLength);
            cue = null;
            break;
         case 22:
            CueBuilder.parsePresentation(builder, data, sectionLength);
            cue = null;
            break;
         // An end segment yields a cue only if the earlier segments supplied everything build
         // checks; the builder is cleared either way.
         case 128:
            cue = builder.build();
            builder.reset();
            break;
         default:
            cue = null;
         }

         // The position moves by the declared length no matter how much the handler read, so short
         // reads and unknown types do not shift later headers.
         data.setPosition(nextSectionPosition);
         return cue;
      }
   }

   /**
    * Collects state across segments until an end segment; colors survive reset and are cleared
    * only when a new palette arrives.
    */
   public static final class CueBuilder {
      public int bitmapHeight;
      public int bitmapWidth;
      public boolean hasPalette;
      public final int[] colors;
      public final ParsableByteArray objectData = new ParsableByteArray();
      public int positionX;
      public int positionY;
      public int videoHeight;
      public int videoWidth;

      public CueBuilder() {
         // One entry per possible unsigned-byte palette index, so any index read from object data
         // is in range.
         this.colors = new int[256];
      }

      public static void parsePalette(PgsDecoder.CueBuilder builder, ParsableByteArray data, int length) {
         builder.readPalette(data, length);
      }

      public static void parseObject(PgsDecoder.CueBuilder builder, ParsableByteArray data, int length) {
         builder.readObject(data, length);
      }

      public static void parsePresentation(PgsDecoder.CueBuilder builder, ParsableByteArray data, int length) {
         builder.readPresentation(data, length);
      }

      public void reset() {
         this.videoWidth = 0;
         this.videoHeight = 0;
         this.positionX = 0;
         this.positionY = 0;
         this.bitmapWidth = 0;
         this.bitmapHeight = 0;
         this.objectData.reset(0);
         this.hasPalette = false;
      }

      @Nullable
      public Cue build() {
         // A cue is built only if video and bitmap sizes are non-zero, a palette was read, and the
         // object data was filled exactly to its declared size.
         if (this.videoWidth != 0 && this.videoHeight != 0 && this.bitmapWidth != 0 && this.bitmapHeight != 0 && this.objectData.limit() != 0 && this.objectData.getPosition() == this.objectData.limit() && this.hasPalette) {
            this.objectData.setPosition(0);
            int pixelCount = this.bitmapWidth * this.bitmapHeight;
            int[] argb = new int[pixelCount];

            // Run-length encoded palette indices.
            int index = 0;
            while (index < pixelCount) {
               int colorIndex = this.objectData.readUnsignedByte();
               int nextIndex;
               // A non-zero byte paints one pixel with that palette color.
               if (colorIndex != 0) {
                  nextIndex = index + 1;
                  argb[index] = this.colors[colorIndex];
               } else {
                  int switchBits = this.objectData.readUnsignedByte();
                  // A zero byte followed by another zero is a line end; the loop continues without
                  // advancing index.
                  if (switchBits == 0) {
                     continue;
                  }
                  // Bit 0x40 selects a 14-bit length that spans the next byte. Example: the bytes
                  // 0x00 0x41 0x10 give (0x01 << 8) | 0x10 = 272 pixels. Without that bit, the
                  // length is the low six bits alone.
                  int runLength = (switchBits & 0x40) == 0 ? switchBits & 0x3f
                        : (switchBits & 0x3f) << 8 | this.objectData.readUnsignedByte();
                  // Only runs with bit 0x80 carry a palette index; other runs fill with 0.
                  int color = (switchBits & 0x80) == 0 ? 0 : this.colors[this.objectData.readUnsignedByte()];
                  // Clamping keeps a run from writing past the last pixel.
                  nextIndex = Math.min(runLength + index, pixelCount);
                  Arrays.fill(argb, index, nextIndex, color);
               }
               index = nextIndex;
            }

            Bitmap bitmap = Bitmap.createBitmap(argb, this.bitmapWidth, this.bitmapHeight, Bitmap.Config.ARGB_8888);
            // Position and size become fractions of the video size. Example: positionX 480 with
            // videoWidth 1920 gives 0.25, and bitmapWidth 960 gives a size of 0.5.
            return (new Cue.Builder()).setBitmap(bitmap).setPosition((float)this.positionX / (float)this.videoWidth).setPositionAnchor(0).setLine((float)this.positionY / (float)this.videoHeight, 0).setLineAnchor(0).setSize((float)this.bitmapWidth / (float)this.videoWidth).setBitmapHeight((float)this.bitmapHeight / (float)this.videoHeight).build();
         } else {
            return null;
         }
      }

      /**
       * Object data can be split across several segments. A segment whose flag byte has bit 0x80
       * set starts a new object: it carries a 24-bit total length plus width and height, and it
       * sizes objectData to the total length minus those 4 bytes of dimensions. Every segment then
       * appends its payload at the current position, limited to the space left.
       */
      public final void readObject(ParsableByteArray data, int length) {
         if (length >= 4) {
            data.skipBytes(3);
            boolean isBaseSection;
            if ((data.readUnsignedByte() & 128) != 0) {
               isBaseSection = true;
            } else {
               isBaseSection = false;
            }

            int remaining = length - 4;
            if (isBaseSection) {
               // The first segment must hold at least 7 more bytes: 3 for the total length and 4
               // for width and height.
               if (remaining < 7) {
                  return;
               }

               int totalLength = data.readUnsignedInt24();
               if (totalLength < 4) {
                  return;
               }

               this.bitmapWidth = data.readUnsignedShort();
               this.bitmapHeight = data.readUnsignedShort();
               this.objectData.reset(totalLength - 4);
               // Subtracts the 4 header bytes, the 3-byte length and the 4 bytes of dimensions.
               // Example: a 100-byte segment with total length 200 fills 89 of objectData's 196
               // bytes.
               remaining = length - 11;
            }

            int position = this.objectData.getPosition();
            int limit = this.objectData.limit();
            if (position < limit && remaining > 0) {
               int bytesToRead = Math.min(remaining, limit - position);
               data.readBytes(this.objectData.getData(), position, bytesToRead);
               this.objectData.setPosition(position + bytesToRead);
            }

         }
      }

      public final void readPalette(ParsableByteArray data, int length) {
         // Only lengths of the form 5n + 2 are accepted: 2 leading bytes that are skipped, then n
         // entries of 5 bytes each. For example, a length of 12 gives 12 / 5 = 2 entries.
         if (length % 5 == 2) {
            data.skipBytes(2);
            // Clearing first leaves every index that this palette does not define as 0.
            Arrays.fill(this.colors, 0);
            int entryCount = length / 5;

            for(int entry = 0; entry < entryCount; ++entry) {
               int id = data.readUnsignedByte();
               int y = data.readUnsignedByte();
               int cr = data.readUnsignedByte();
               int cb = data.readUnsignedByte();
               int alpha = data.readUnsignedByte();
               // YCbCr to RGB.
               double luma = y;
               double crOffset = cr - 128;
               double cbOffset = cb - 128;
               // Example: y = 128 with cr = cb = 128 makes both offsets 0, so red, green and blue
               // are all 128. Each channel is clamped to 0..255 before packing.
               int red = ByteUtil.constrainValue((int)(1.402 * crOffset + luma), 0, 255);
               int green = ByteUtil.constrainValue((int)(luma - 0.34414 * cbOffset - crOffset * 0.71414), 0, 255);
               int blue = ByteUtil.constrainValue((int)(luma + cbOffset * 1.772), 0, 255);
               // Packs alpha into the top byte, then red, green and blue, which matches ARGB_8888
               // as used by build.
               this.colors[id] = alpha << 24 | red << 16 | green << 8 | blue;
            }

            this.hasPalette = true;
         }
      }

      public final void readPresentation(ParsableByteArray data, int length) {
         // 19 bytes covers the two video dimensions, 11 skipped bytes and the two position values;
         // shorter segments change nothing.
         if (length >= 19) {
            this.videoWidth = data.readUnsignedShort();
            this.videoHeight = data.readUnsignedShort();
            data.skipBytes(11);
            this.positionX = data.readUnsignedShort();
            this.positionY = data.readUnsignedShort();
         }

      }
   }
}
