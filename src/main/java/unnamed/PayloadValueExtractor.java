/*
 * Singleton Function that casts its argument to zzmy and returns its zzb field; a null argument
 * throws NullPointerException and any other type throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzmy;

import java.util.function.Function;

public final class PayloadValueExtractor implements Function {
  public static final PayloadValueExtractor INSTANCE = new PayloadValueExtractor();

  @Override
  public final Object apply(Object obj) {
    return ((zzmy) obj).zzb;
  }
}
