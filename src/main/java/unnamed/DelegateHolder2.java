/*
 * Holds one SettingReader for the process and allows it to be set once.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

public final class DelegateHolder2
{

    @GuardedBy("GservicesDelegateSupplier.class")
    @Nullable
    public static SettingReader delegate = null;

    public static synchronized SettingReader getDelegate()
    {
        // On first use, DefaultSettingReader is installed through setDelegate, so a later
        // setDelegate call throws.
        if (delegate == null)
        {
            setDelegate(new DefaultSettingReader());
        }
        return delegate;
    }

    public static synchronized void setDelegate(SettingReader settingreader)
    {
        // A second initialisation throws IllegalStateException instead of replacing the reader.
        if (delegate != null)
        {
            throw new IllegalStateException("init() already called");
        } else
        {
            delegate = settingreader;
            return;
        }
    }
}
