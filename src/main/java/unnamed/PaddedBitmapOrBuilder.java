package unnamed;

/**
 * Read-only view of a message holding a padding value and a bitmap.
 */
public interface PaddedBitmapOrBuilder extends ysb {

  /**
   * @return The padding.
   */
  int getPadding();

  /**
   * @return The bitmap.
   */
  yg2 getBitmap();

  @Override
  wsb getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
