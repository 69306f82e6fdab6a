/*
 * Converts dimensions into counts of a fixed unit size and pads them to multiples of 64. It
 * returns a width, height and scale factor in the immutable Size2 value.
 */
package unnamed;

public class SizeAligner {
  public final float unitSize;

  public SizeAligner(float unitSize) {
    this.unitSize = unitSize;
  }

  public final int unitsFor(float size) {
    // Rounds up: with unitSize 4, a size of 10 gives ceil(2.5) = 3.
    return (int) Math.ceil(size / this.unitSize);
  }

  public boolean hasZeroDimension(int height, int width) {
    return unitsFor(width) == 0 || unitsFor(height) == 0;
  }

  public final int alignTo64(int dimension) {
    // Rounds up to the next multiple of 64. For example, 100 becomes 100 - 36 + 64 = 128, while
    // 128 stays 128.
    return dimension % 64 == 0 ? dimension : dimension - dimension % 64 + 64;
  }

  public Size2 computeSize(int height, int width) {
    float floatHeight = height;
    // Trace with unitSize 4, height 1000 and width 500: unitsFor gives 250, which aligns to 256.
    // The scale is 1000 / 256 = 3.90625, and the second dimension is ceil(500 / 3.90625) = 128.
    int newWidth = alignTo64(unitsFor(floatHeight));
    float downSamplingScale = floatHeight / newWidth;
    int newHeight = (int) Math.ceil(width / downSamplingScale);

    return new Size2(newWidth, newHeight, downSamplingScale);
  }

  public static class Size2 {
    public final int width;
    public final int height;
    public final float scaleFactor;

    public Size2(int width, int height, float scaleFactor) {
      this.width = width;
      this.height = height;
      this.scaleFactor = scaleFactor;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      Size2 size2 = (Size2) o;

      if (width != size2.width) return false;
      if (height != size2.height) return false;
      return Float.compare(size2.scaleFactor, scaleFactor) == 0;
    }

    @Override
    public int hashCode() {
      int result = width;
      result = 31 * result + height;
      result = 31 * result + (scaleFactor != +0.0f ? Float.floatToIntBits(scaleFactor) : 0);
      return result;
    }

    @Override
    public String toString() {
      return "Size{"
              + "width=" + width
              + ", height=" + height
              + ", scaleFactor=" + scaleFactor
              + '}';
    }
  }
}
