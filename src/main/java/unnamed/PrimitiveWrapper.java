/*
 * Wraps a Tink PrimitiveSet of B primitives into one P, and reports both primitive classes.
 */
package unnamed;

import com.google.crypto.tink.PrimitiveSet;

import java.security.GeneralSecurityException;

public interface PrimitiveWrapper<B, P> {

  public P wrap(PrimitiveSet<B> primitives) throws GeneralSecurityException;

  public Class<P> getPrimitiveClass();

  public Class<B> getInputPrimitiveClass();
}
