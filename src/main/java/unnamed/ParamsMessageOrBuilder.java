/*
 * Gives read access to a params field, a flag for whether it is present, and an integer version.
 */
package unnamed;

public interface ParamsMessageOrBuilder extends MessageBuilderBase {
    @Override // unnamed.MessageBuilderBase
    vsb getDefaultInstanceForType();

    ParamsMessage getParams();

    int getVersion();

    boolean hasParams();

    @Override
    boolean isInitialized();
}
