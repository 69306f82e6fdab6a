/*
 * NamedDestination that also lists its supported payload encodings; extras may be null, the name
 * may not.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

public interface EncodingInfo extends NamedDestination {
    @Override
    @Nullable
    byte[] getExtras();

    @Override
    @NonNull
    String getName();

    Set<PayloadEncoding> getSupportedEncodings();
}
