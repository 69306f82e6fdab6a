package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

/**
 * A {@link Paint} that can be created with a {@link PorterDuff.Mode} transfer mode and ignores
 * changes of its text locales.
 **/
public class PorterDuffPaint extends Paint {

  /**
   * No transfer mode is set, so the Paint default applies.
   */
  public PorterDuffPaint() {}

  public PorterDuffPaint(int flags) {
    super(flags);
  }

  /**
   * The flags are applied first, then the given mode is wrapped in a new PorterDuffXfermode.
   */
  public PorterDuffPaint(int flags, PorterDuff.Mode xfermode) {
    super(flags);
    setXfermode(new PorterDuffXfermode(xfermode));
  }

  public PorterDuffPaint(PorterDuff.Mode xfermode) {
    super();
    setXfermode(new PorterDuffXfermode(xfermode));
  }

  /**
   * Calling this method has no effect.
   */
  @Override
  public void setTextLocales(@NonNull LocaleList locales) {
    // Do nothing.
  }
}
