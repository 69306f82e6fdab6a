package com.selverel.hairtracker.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Size;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a native handle in mNativeState. Zero means the handle was never created or has been
 * released, and every accessor except getNativeState() throws on zero.
 */
public class MFEHairColorHistogram {

  private long mNativeState;

  public MFEHairColorHistogram() {
    // No image is passed, so jniInit gets null bitmaps, zero averages and a zero booster.
    this(null);
  }

  /**
   * Acts on a raw handle, such as the one getNativeState() returns, and never changes any
   * instance's mNativeState.
   */
  public static void release(long nativePtr) {
    jniRelease(nativePtr);
  }

  public static void retain(long nativePtr) {
    jniRetain(nativePtr);
  }

  /**
   * Clearing the handle after release makes repeated calls, including the one from finalize(), do
   * nothing.
   */
  public void close() {
    if (mNativeState != 0) {
      jniRelease(mNativeState);
      mNativeState = 0;
    }
  }

  public void copyFrom(MFEHairColorHistogram other) {
    // Only this instance is checked; other's handle is passed as it is.
    if (this.mNativeState == 0) {
      throw new AssertionError("Trying to use a destroyed MFEHairColorHistogram");
    }
    jniCopyFrom(other.mNativeState);
  }

  @Override
  public void finalize() throws Throwable {
    close();
    super.finalize();
  }

  public void fromJson(String json) {
    if (this.mNativeState == 0) {
      throw new AssertionError("Trying to use a destroyed MFEHairColorHistogram");
    }
    jniFromJson(json);
  }

  public int getColor() {
    if (this.mNativeState == 0) {
      throw new AssertionError("Trying to use a destroyed MFEHairColorHistogram");
    }
    return jniGetColor();
  }

  public long getNativeState() {
    return this.mNativeState;
  }

  public String toJsonString() {
    if (this.mNativeState == 0) {
      throw new AssertionError("Trying to use a destroyed MFEHairColorHistogram");
    }
    return jniToJsonString();
  }

  public MFEHairColorHistogram(Bitmap refImg) {
    this(refImg, null);
  }

  /**
   * Create a histogram from a given image or image and mask
   *
   * @param img is the given image to build the histogram from
   * @param mask is the mask to apply on the image
   * @throws RuntimeException if {@code img} or {@code mask} are not Bitmap.Config.ARGB_8888/ALPHA_8 respectively,
   * or if {@code mask} is not mutable
   */
  public MFEHairColorHistogram(Bitmap img, Bitmap mask) {
    // Without a root mask, the averages and the booster are all zero.
    this(img, mask, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
  }

  public MFEHairColorHistogram(Bitmap img, Bitmap mask, Bitmap rootMask,
                               double saturationAverage, double redAverage,
                               double greenAverage, double blueAverage, float booster) {

    Bitmap swatchImg;
    if (img != null) {
      if (img.getConfig() != Bitmap.Config.ARGB_8888) {
        throw new RuntimeException("image must be ARGB_8888");
      }
      // An immutable image is copied into a mutable ARGB_8888 bitmap. A mutable image is passed
      // straight through, so the native call always receives a mutable bitmap.
      swatchImg = img.isMutable() ? img : img.copy(Bitmap.Config.ARGB_8888, true);
    }
    else {
      swatchImg = null;
    }

    if (mask != null) {
      // Masks are never copied, so callers must supply them already mutable and ALPHA_8.
      // Mutability is checked first, so an immutable mask with the wrong config reports the
      // mutability error.
      if (!mask.isMutable()) {
        throw new RuntimeException("mask must be mutable");
      }
      if (mask.getConfig() != Bitmap.Config.ALPHA_8) {
        throw new RuntimeException("mask must be ALPHA_8");
      }
    }

    if (rootMask != null) {
        if (!rootMask.isMutable()) {
            throw new RuntimeException("rootMask must be mutable");
        }
        if (rootMask.getConfig() != Bitmap.Config.ALPHA_8) {
            throw new RuntimeException("rootMask must be ALPHA_8");
        }
    }

    // The native side receives the values in the order saturation, red, green, blue.
    double avgHairColor[] = {saturationAverage, redAverage, greenAverage, blueAverage};

    mNativeState = jniInit(swatchImg, mask, rootMask, avgHairColor, booster);
  }

  public MFEHairColorHistogram(@Size(256) int[] hue, @Size(256) int[] saturation,
                               @Size(256) int[] val, @Size(256) int[] value, int numBins) {
    // The 256 sizes are annotations only; nothing here checks the array lengths or numBins.
    mNativeState = jniInitSamples(hue, saturation, val, value, numBins);
  }

  /**
   * Create a custom Swatch from a solid color
   *
   * @param context is the context where it's called from - used to read the image from assets
   * @param r Red channel of the solid color to use
   * @param g Green channel of the solid color to use
   * @param b Blue channel of the solid color to use
   * @throws IOException if the color png is not found in assets
   */
  public MFEHairColorHistogram(@NonNull Context context, int r, int g, int b) throws IOException {
    // try-with-resources closes the asset stream even if decoding or native init throws. An
    // IOException from open() reaches the caller, and mNativeState then stays 0.
    try (InputStream colorSampleStream = context.getAssets().open("MFEHair/Swatches/CustomRef.png")) {
      Bitmap bmp = BitmapFactory.decodeStream(colorSampleStream);
      mNativeState = jniInitColor(bmp, r, g, b);
    }
  }

  @Keep
  private native void jniCopyFrom(long other);

  @Keep
  private native long jniInitColor(Bitmap colorSample, int r, int g, int b);

  @Keep
  private static native void jniRelease(long nativePtr);

  @Keep
  private static native void jniRetain(long nativePtr);

  @Keep
  private native void jniFromJson(String jsonString);

  @Keep
  private native String jniToJsonString();

  @Keep
  private native int jniGetColor();

  @Keep
  private native long jniInit(Bitmap refImg, Bitmap alpha8,
                              Bitmap alpha8RootMask, double[] avgHairColor, float booster);

  @Keep
  private native long jniInitSamples(int[] hue, int[] saturation,
                                     int[] val, int[] value, int numBins);

  @Keep
  public static native void registerNatives();

  static {
    // Runs once when the class is initialized, before any instance exists. A missing library fails
    // class initialization with UnsatisfiedLinkError.
    System.loadLibrary("MFETFHairTracking");
    registerNatives();
  }

}
