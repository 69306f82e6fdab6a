package com.selverel.hairtracker.api;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * A look bundles a color histogram (swatch) with the settings applied when that color is rendered.
 * clone() gives the copy its own swatch.
 */
public class HairColoringLook implements Cloneable {
  @NonNull public MFEHairColorHistogram swatch = new MFEHairColorHistogram();
  public float hairColorIntensity = 1.0f;
  public boolean forceHairColor = false;
  public float shineIntensity = 0.5f;
  public float contrastBoostFactor = 1.0f;
  @NonNull public HairColoringBlendEffect blendEffect = HairColoringBlendEffect.full;
  @NonNull public HairColoringBlendEffectParams blendEffectParams = new HairColoringBlendEffectParams();
  public int renderingVersion = 1;

  public HairColoringLook() {}

  /* Shortcuts to this.swatch */
  public int getColor() {
    // Throws AssertionError if the swatch has already been closed.
    return this.swatch.getColor();
  }

  @NonNull
  @Override
  public HairColoringLook clone() {
    try {
      // super.clone() is shallow. Without the next two lines the copy would share the original's
      // native histogram state. blendEffectParams is still shared with the original.
      HairColoringLook copy = (HairColoringLook)super.clone();
      copy.swatch = new MFEHairColorHistogram();
      copy.swatch.copyFrom(this.swatch);
      return copy;
    }
    catch (CloneNotSupportedException e) {
      /* Shouldn't happen - this entire class is Cloneable! */
      throw new RuntimeException("This must be cloneable");
    }
  }

  /* Wrapper constructors */

  /**
   * Create a Look from a given image
   *
   * @param image is the image to create the look from
   */
  public HairColoringLook(Bitmap image) {
    this.swatch = new MFEHairColorHistogram(image);
  }

  /**
   * Create a custom Look from a solid color
   *
   * @param context is the context where it's called from - used to read the image from assets
   * @param r Red channel of the solid color to use
   * @param g Green channel of the solid color to use
   * @param b Blue channel of the solid color to use
   * @throws IOException if the color png is not found in assets
   */
  public HairColoringLook(@NonNull Context context, int r, int g, int b) throws IOException {
    this.swatch = new MFEHairColorHistogram(context, r, g, b);
  }

  public HairColoringLook(MFEHairColorHistogram histogram) {
    // The histogram is stored, not copied, so closing it also affects this look.
    this.swatch = histogram;
  }
}
