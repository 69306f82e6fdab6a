/*
 * Read accessors for a key template message: type URL as String or KeyValueEntry, the value, and
 * the output prefix type as qlc or int.
 */
package unnamed;

public interface KeyTemplateOrBuilder extends MessageBuilderBase {
    @Override
    vsb getDefaultInstanceForType();

    qlc getOutputPrefixType();

    int getOutputPrefixTypeValue();

    String getTypeUrl();

    KeyValueEntry getTypeUrlBytes();

    KeyValueEntry getValue();

    @Override
    boolean isInitialized();
}
