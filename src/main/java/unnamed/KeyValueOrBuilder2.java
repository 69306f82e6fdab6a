/*
 * Read-only accessors for a message holding a key value and version.
 */
package unnamed;

public interface KeyValueOrBuilder2 extends atb {
    @Override
    vsb getDefaultInstanceForType();

    zg2 getKeyValue();

    int getVersion();

    @Override
    boolean isInitialized();
}
