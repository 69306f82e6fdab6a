/*
 * Immutable message that holds a list of ConfigKey2 entries in types and an optional int,
 * firstNullable, whose presence is tracked by a bit. A message is created by the streaming
 * constructor behind PARSER, or by Builder through buildPartial. It is written back with writeTo
 * in the same field order it is read. Builder gathers values with copy-on-write lists, then
 * freezes the list into an unmodifiable view before handing it to the message. Serialized size and
 * initialization state are computed once and cached in memo fields.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TypeList extends m57 implements TypeListOrBuilder {

    /**
     * Every stream parse goes through the parsing constructor. Nothing here calls isInitialized,
     * so the result may be partial.
     */
    public static fzc<TypeList> PARSER = new n4<TypeList>() {
        @Override
        public TypeList parsePartialFrom(x73 input, pv5 extensionRegistry)
                throws ju8 {
            return new TypeList(input, extensionRegistry);
        }
    };

    /**
     * Built with the constructor that skips parsing, then given defaults. Builder.mergeFrom
     * compares against this exact instance and treats it as a no-op.
     */
    public static final TypeList defaultInstance;

    static {
        defaultInstance = new TypeList(true);
        defaultInstance.initFields();
    }

    public final ah2 unknownFields;
    /**
     * In the message only bit 0x1 is used, and it means firstNullable was present. Builder uses a
     * different bit layout.
     */
    public int bitField0;
    public List<ConfigKey2> types;
    // optional
    public int firstNullable;
    /**
     * -1 means not yet computed, 0 means cached false, 1 means cached true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not computed yet. Any other value is returned as is by getSerializedSize.
     */
    public int memoizedSerializedSize = -1;

    public TypeList(m57.b builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Leaves types and firstNullable unset. The static initializer calls initFields right after
     * this constructor.
     */
    public TypeList(boolean noInit) {
        unknownFields = ah2.EMPTY;
    }

    public TypeList(x73 input, pv5 extensionRegistry) throws ju8 {
        initFields();
        // Bit 0x1 records whether types has been replaced by a fresh ArrayList. initFields leaves
        // types as Collections.emptyList(), which rejects add.
        int mutable_bitField0_ = 0;
        ah2.b unknownFieldsOutput = ah2.newOutput();
        c83 unknownFieldsCodedOutput = c83.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 ends the loop.
                    case 0: {
                        done = true;
                        break;
                    }
                    // Tags not handled here are passed to f along with the unknown-field output. A
                    // false return from f also ends the loop.
                    default: {
                        if (!f(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 10 is field 1 (the number writeTo uses for types) times 8, plus 2. The first
                    // such tag swaps in a growable list, and later ones append to it.
                    case 10: {
                        if ((mutable_bitField0_ & 0x1) != 1) {
                            types = new ArrayList<ConfigKey2>();
                            mutable_bitField0_ |= 1;
                        }
                        types.add(input.readMessage(ConfigKey2.PARSER, extensionRegistry));
                        break;
                    }
                    // 16 is field 2 times 8, plus 0. Reading it also sets the presence bit, so a
                    // value of -1 read from the stream still counts as present.
                    case 16: {
                        bitField0 |= 0x1;
                        firstNullable = input.readInt32();
                        break;
                    }
                }
            }
        } catch (ju8 ex) {
            // Attaches the partly read message to the exception, so Builder.mergeFrom can get it
            // back through getUnfinishedMessage.
            throw ex.setUnfinishedMessage(this);
        } catch (IOException ex2) {
            // Other I/O failures are rethrown as ju8 with the same message and the partial message
            // attached.
            throw new ju8(ex2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message gets an unmodifiable
            // list and whatever unknown fields were captured.
            if ((mutable_bitField0_ & 0x1) == 0x1) {
                types = Collections.unmodifiableList(types);
            }
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e2) {
            } finally {
                unknownFields = unknownFieldsOutput.toByteString();
            }
            e();
        }
    }

    public static TypeList getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder(TypeList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * These static accessors let Builder read and write the message's fields directly.
     */
    public static List typesOf(TypeList message) {
        return message.types;
    }

    public static List assignTypes(TypeList message, List value) {
        return message.types = value;
    }

    public static int assignFirstNullable(TypeList message, int value) {
        return message.firstNullable = value;
    }

    public static int assignBitField0(TypeList message, int value) {
        return message.bitField0 = value;
    }

    public static ah2 unknownFieldsOf(TypeList message) {
        return message.unknownFields;
    }

    private void initFields() {
        types = Collections.emptyList();
        // -1 is the default that getFirstNullable reports when the field was never set.
        firstNullable = -1;
    }

    public static TypeList.Builder newBuilder() {
        return    TypeList.Builder.newBuilderInstance();
    }

    public int getFirstNullable() {
        return firstNullable;
    }

    @Override
    public fzc<TypeList> getParserForType() {
        return PARSER;
    }

    /**
     * Sums the encoded size of each list entry, of field 2 when present, and of the raw unknown
     * bytes. An empty list with no field 2 and no unknown fields gives 0.
     */
    @Override
    public int getSerializedSize() {
        final int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int memoizedSerializedSize = 0;
        for (int i = 0; i < types.size(); ++i) {
            memoizedSerializedSize += c83.computeMessageSize(1, types.get(i));
        }
        if ((bitField0 & 0x1) == 0x1) {
            memoizedSerializedSize += c83.computeInt32Size(2, firstNullable);
        }
        memoizedSerializedSize += unknownFields.size();
        return this.memoizedSerializedSize = memoizedSerializedSize;
    }

    public ConfigKey2 getType(int index) {
        return types.get(index);
    }

    public int getTypeCount() {
        return types.size();
    }

    public List<ConfigKey2> getTypeList() {
        return types;
    }

    public boolean hasFirstNullable() {
        return (bitField0 & 0x1) == 0x1;
    }

    @Override
    public final boolean isInitialized() {
        final byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // The message is initialized exactly when every ConfigKey2 entry is. An empty list counts
        // as initialized, and firstNullable plays no part.
        for (int i = 0; i < getTypeCount(); ++i) {
            if (!getType(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        return (memoizedIsInitialized = 1) != 0;
    }

    @Override
    public void writeTo(c83 output) throws IOException {
        // Fills memoizedSerializedSize before writing. Fields are then written in parse order:
        // types, then field 2 if present, then unknown bytes.
        getSerializedSize();
        for (int i = 0; i < types.size(); ++i) {
            output.writeMessage(1, types.get(i));
        }
        if ((bitField0 & 0x1) == 0x1) {
            output.writeInt32(2, firstNullable);
        }
        output.writeRawBytes(unknownFields);
    }

    @Override
    public TypeList getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public TypeList.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public TypeList.Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Bit 0x1 of bitField0 means types is an ArrayList this builder owns and may modify. Bit 0x2
     * means setFirstNullable was called.
     */
    public static final class Builder extends m57.b<TypeList, TypeList.Builder> implements TypeListOrBuilder {

        public int bitField0;
        public int firstNullable;
        public List<ConfigKey2> types;

        public Builder() {
            types = Collections.emptyList();
            firstNullable = -1;
            maybeForceBuilderInitialization();
        }

        public static TypeList.Builder newBuilderInstance() {
            return createBuilder();
        }

        public static TypeList.Builder createBuilder() {
            return new TypeList.Builder();
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Freezes the list and clears bit 0x1, so the builder's next change makes a fresh copy and
         * the built message is never modified. Bit 0x2 of the builder becomes bit 0x1 of the
         * message: a bitField0 of 0x3 gives the result 0x1 and leaves the builder at 0x2.
         */
        public TypeList buildPartial() {
            final TypeList result = new TypeList(this);
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if ((bitField0 & 0x1) == 0x1) {
                types = Collections.unmodifiableList(types);
                bitField0 &= 0xFFFFFFFE;
            }
            TypeList.assignTypes(result, types);
            if ((from_bitField0_ & 0x2) == 0x2) {
                to_bitField0_ |= 0x1;
            }
            TypeList.assignFirstNullable(result, firstNullable);
            TypeList.assignBitField0(result, to_bitField0_);
            return result;
        }

        /**
         * Copy-on-write: copies the list only when the builder does not already own a mutable one.
         */
        public final void ensureTypesIsMutable() {
            if ((bitField0 & 0x1) != 0x1) {
                types = new ArrayList<ConfigKey2>(types);
                bitField0 |= 0x1;
            }
        }

        public ConfigKey2 getType(int index) {
            return types.get(index);
        }

        public int getTypeCount() {
            return types.size();
        }

        @Override
        public final boolean isInitialized() {
            for (int i = 0; i < getTypeCount(); ++i) {
                if (!getType(i).isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        public TypeList.Builder setFirstNullable(int value) {
            bitField0 |= 0x2;
            firstNullable = value;
            return this;
        }

        @Override
        public TypeList build() {
            final TypeList result = buildPartial();
            if (!result.isInitialized()) {
                // Thrown when any ConfigKey2 entry reports not initialized. buildPartial never
                // throws for this.
                throw j3.a.a(result);
            }
            return result;
        }

        @Override
        public TypeList getDefaultInstanceForType() {
            return TypeList.getDefaultInstance();
        }

        @Override
        public TypeList.Builder clone() {
            // Goes through buildPartial, which also freezes this builder's list. Both builders
            // then share the unmodifiable list until one of them copies it on its next change.
            return createBuilder().mergeFrom(buildPartial());
        }

        @Override
        public TypeList.Builder mergeFrom(TypeList other) {
            if (other == TypeList.getDefaultInstance()) {
                return this;
            }
            // An empty list from other leaves types unchanged. If this builder's list is empty, it
            // takes other's list by reference and clears bit 0x1, so a later add copies it first.
            if (!TypeList.typesOf(other).isEmpty()) {
                if (types.isEmpty()) {
                    types = TypeList.typesOf(other);
                    bitField0 &= 0xFFFFFFFE;
                } else {
                    ensureTypesIsMutable();
                    types.addAll(TypeList.typesOf(other));
                }
            }
            // firstNullable is overwritten only when other has it set, so an unset value in other
            // never clears this one.
            if (other.hasFirstNullable()) {
                setFirstNullable(other.getFirstNullable());
            }
            setUnknownFields(getUnknownFields().concat(TypeList.unknownFieldsOf(other)));
            return this;
        }

        @Override
        public TypeList.Builder mergeFrom(x73 input, pv5 extensionRegistry)
                throws IOException {
            TypeList parsedMessage = null;
            try {
                parsedMessage = TypeList.PARSER.parsePartialFrom(input, extensionRegistry);
                return this;
            } catch (ju8 e) {
                // On a parse error the partial message is merged in the finally block before the
                // exception is rethrown, so the builder keeps the fields read before the failure.
                parsedMessage = (TypeList) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        }
    }
}
