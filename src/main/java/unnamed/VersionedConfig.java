/*
 * Protocol buffer lite message with three fields: an int version (field 1), a ConfigParams message
 * params (field 2) and a ByteString keyValue (field 3). The private setters are reached only
 * through Builder, which calls copyOnWrite before each change so that built messages stay
 * unchanged. The GeneratedMessageLite runtime creates instances, builders, schema info and the
 * parser by calling dynamicMethod. Parsing starts from the DEFAULT_INSTANCE registered in the
 * static block.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VersionedConfig extends
        GeneratedMessageLite<VersionedConfig, VersionedConfig.Builder> implements
        VersionedConfigOrBuilder {
    /**
     * Wire tag number of version; 0 is both the unset value and the default.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    @Override
    public int getVersion() {
        return version_;
    }
    private void setVersion(int value) {
        
        version_ = value;
    }
    private void clearVersion() {
        
        version_ = 0;
    }

    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Null means params is unset; hasParams then reports false and getParams returns the shared
     * default instance instead of null.
     */
    private ConfigParams params_;
    @Override
    public boolean hasParams() {
        return params_ != null;
    }
    @Override
    public ConfigParams getParams() {
        return params_ == null ? ConfigParams.getDefaultInstance() : params_;
    }
    private void setParams(ConfigParams value) {
        // getClass throws NullPointerException for null, so params cannot be set to null this way;
        // clearParams is the way to unset it.
        value.getClass();
  params_ = value;
        
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeParams(ConfigParams value) {
        value.getClass();
  // When params already holds a non-default message, value is merged into a copy of it, so fields
  // set in value win and the rest are kept. Otherwise value simply replaces it. Existing fields A
  // and B merged with a value setting only B keep the old A and take B from value.
  if (params_ != null &&
        params_ != ConfigParams.getDefaultInstance()) {
      params_ =
        ConfigParams.newBuilder(params_).mergeFrom(value).buildPartial();
    } else {
      params_ = value;
    }
        
    }
    private void clearParams() {  params_ = null;
        
    }

    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Starts as the empty ByteString and never becomes null, because setKeyValue rejects null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    @Override
    public ByteString getKeyValue() {
        return keyValue_;
    }
    private void setKeyValue(ByteString value) {
        value.getClass();
  
  keyValue_ = value;
    }
    private void clearKeyValue() {
        
        // Resets to the default instance's value, which is ByteString.EMPTY from the field
        // initializer.
        keyValue_ = getDefaultInstance().getKeyValue();
    }

    public static VersionedConfig parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload parses a whole input into a new message through the default
        // instance's schema, throwing InvalidProtocolBufferException on malformed data. The
        // overloads that take an ExtensionRegistryLite use it to resolve extensions.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VersionedConfig parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VersionedConfig parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VersionedConfig parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VersionedConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VersionedConfig parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VersionedConfig parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static VersionedConfig parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can be
     * read one after another from a single stream.
     */
    public static VersionedConfig parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static VersionedConfig parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VersionedConfig parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static VersionedConfig parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builders start from the default instance, or from a copy of prototype in the second
     * overload.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(VersionedConfig prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Holds a VersionedConfig in instance and forwards getters to it. Every setter and clearer
     * calls copyOnWrite first, so a message already returned by build is not changed by later
     * builder calls.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    VersionedConfig, Builder>
            implements
            VersionedConfigOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public int getVersion() {
            return ((VersionedConfig) instance).getVersion();
        }
        public Builder setVersion(int value) {
            copyOnWrite();
            ((VersionedConfig) instance).setVersion(value);
            return this;
        }
        public Builder clearVersion() {
            copyOnWrite();
            ((VersionedConfig) instance).clearVersion();
            return this;
        }

        @Override
        public boolean hasParams() {
            return ((VersionedConfig) instance).hasParams();
        }
        @Override
        public ConfigParams getParams() {
            return ((VersionedConfig) instance).getParams();
        }
        public Builder setParams(ConfigParams value) {
            copyOnWrite();
            ((VersionedConfig) instance).setParams(value);
            return this;
        }
        public Builder setParams(
                ConfigParams.Builder builderForValue) {
            // The nested builder is built at this point, so later changes to builderForValue do
            // not reach this message.
            copyOnWrite();
            ((VersionedConfig) instance).setParams(builderForValue.build());
            return this;
        }
        public Builder mergeParams(ConfigParams value) {
            copyOnWrite();
            ((VersionedConfig) instance).mergeParams(value);
            return this;
        }
        public Builder clearParams() {  copyOnWrite();
            ((VersionedConfig) instance).clearParams();
            return this;
        }

        @Override
        public ByteString getKeyValue() {
            return ((VersionedConfig) instance).getKeyValue();
        }
        public Builder setKeyValue(ByteString value) {
            copyOnWrite();
            ((VersionedConfig) instance).setKeyValue(value);
            return this;
        }
        public Builder clearKeyValue() {  copyOnWrite();
            ((VersionedConfig) instance).clearKeyValue();
            return this;
        }

    }
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VersionedConfig();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names in field-number order; they must match the private field names,
                // which the runtime looks up by name.
                Object[] objects = new Object[] {
                        "version_",
                        "params_",
                        "keyValue_",
                };
                String info = "";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read without a lock and rechecked
                // inside the class lock, so concurrent callers create only one parser.
                Parser<VersionedConfig> parser =
                  PARSER;
                if (parser == null) {
                    synchronized (VersionedConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new
                                GeneratedMessageLite.DefaultInstanceBasedParser<
                                        VersionedConfig>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports the message as initialized unconditionally; the setter case below
                // ignores its argument because there is nothing to remember.
                return (byte)  1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return (Object) null;
            }
        }
        // Any MethodToInvoke value not handled above falls through the switch to this exception.
        throw new UnsupportedOperationException();
    }

    /**
     * Created and registered in the static block so the runtime can find the default instance by
     * class before any parse.
     */
    private static final VersionedConfig DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new VersionedConfig();
        GeneratedMessageLite.registerDefaultInstance(
                VersionedConfig.class, DEFAULT_INSTANCE);
    }

    public static VersionedConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<VersionedConfig> PARSER;

    /**
     * Returns the same lazily created PARSER that the GET_PARSER case hands out.
     */
    public static Parser<VersionedConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
