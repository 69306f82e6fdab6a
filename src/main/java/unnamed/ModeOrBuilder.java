/*
 * Read access to a Mode message: its ReadOnly and ReadWrite parts, a has-check for each, and
 * getModeCase telling which one is set.
 */
package unnamed;

public interface ModeOrBuilder extends MessageOrBuilder2 {

    Mode.ModeCase getModeCase();

    boolean hasReadOnly();

    Mode.ReadOnly getReadOnly();

    boolean hasReadWrite();

    Mode.ReadWrite getReadWrite();

    @Override
    Message2 getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
