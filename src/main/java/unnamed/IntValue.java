package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IntValue extends GeneratedMessage<IntValue, IntValue.Builder> implements IntValueOrBuilder {
    private static final IntValue DEFAULT_INSTANCE;
    private static volatile MessageParser<IntValue> PARSER;
    public static final int VALUE_FIELD_NUMBER = 1;
    private int value_;

    public static final class Builder extends GeneratedMessage.MessageBuilder<IntValue, IntValue.Builder> implements IntValueOrBuilder {
        public Builder() {
            super(IntValue.DEFAULT_INSTANCE);
        }

        public Builder clearValue() {
            this.copyOnWrite();
            IntValue.clearValueOn(this.instance);
            return this;
        }

        @Override
        public int getValue() {
            return this.instance.getValue();
        }

        public Builder setValue(int v) {
            this.copyOnWrite();
            IntValue.setValueOn(this.instance, v);
            return this;
        }
    }

    static {
        IntValue defaultInstance = new IntValue();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(IntValue.class, defaultInstance);
    }

    public static IntValue getDefaultInstance() {
        return IntValue.DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder)IntValue.DEFAULT_INSTANCE.createBuilder();
    }

    public static void clearValueOn(IntValue wrapper_Value) {
        wrapper_Value.clearValue();
    }

    private void clearValue() {
        this.value_ = 0;
    }

    public static IntValue of(int value) {
        return IntValue.newBuilder().setValue(value).build();
    }

    public static IntValue parseDelimitedFrom(InputStream input) throws IOException {
        return (IntValue)GeneratedMessage.parseDelimitedFrom(IntValue.DEFAULT_INSTANCE, input);
    }

    public static IntValue parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return (IntValue)GeneratedMessage.parseFrom(IntValue.DEFAULT_INSTANCE, buffer);
    }

    public static MessageParser<IntValue> parser() {
        return IntValue.DEFAULT_INSTANCE.getParserForType();
    }

    public static void setValueOn(IntValue wrapper_Value, int value) {
        wrapper_Value.setValue(value);
    }

    public final void setValue(int value) {
        this.value_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessage.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new IntValue();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                return GeneratedMessage.newMessageInfo(IntValue.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"value_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return IntValue.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                MessageParser<IntValue> parser = IntValue.PARSER;
                if(parser == null) {
                    synchronized(IntValue.class) {
                        parser = IntValue.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessage.DefaultParser<>(IntValue.DEFAULT_INSTANCE);
                            IntValue.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public int getValue() {
        return this.value_;
    }

    public static Builder newBuilder(IntValue prototype) {
        return (Builder)IntValue.DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IntValue parseDelimitedFrom(InputStream input, ProtoExtensionRegistry extensionRegistry) throws IOException {
        return (IntValue)GeneratedMessage.parseDelimitedFrom(IntValue.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IntValue parseFrom(ByteBuffer buffer, ProtoExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return (IntValue)GeneratedMessage.parseFrom(IntValue.DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static IntValue parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (IntValue)GeneratedMessage.parseFrom(IntValue.DEFAULT_INSTANCE, data);
    }

    public static IntValue parseFrom(ByteString data, ProtoExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return (IntValue)GeneratedMessage.parseFrom(IntValue.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IntValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (IntValue)GeneratedMessage.parseFrom(IntValue.DEFAULT_INSTANCE, data);
    }

    public static IntValue parseFrom(byte[] data, ProtoExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return (IntValue)GeneratedMessage.parseFrom(IntValue.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IntValue parseFrom(InputStream input) throws IOException {
        return (IntValue)GeneratedMessage.parseFrom(IntValue.DEFAULT_INSTANCE, input);
    }

    public static IntValue parseFrom(InputStream input, ProtoExtensionRegistry extensionRegistry) throws IOException {
        return (IntValue)GeneratedMessage.parseFrom(IntValue.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IntValue parseFrom(CodedInputStream input) throws IOException {
        return (IntValue)GeneratedMessage.parseFrom(IntValue.DEFAULT_INSTANCE, input);
    }

    public static IntValue parseFrom(CodedInputStream input, ProtoExtensionRegistry extensionRegistry) throws IOException {
        return (IntValue)GeneratedMessage.parseFrom(IntValue.DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
