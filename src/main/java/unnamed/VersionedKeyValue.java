/*
 * Message type with three fields: an int version, a KeyValueEntry and an optional KeyParams, built
 * on GeneratedMessageLite. A shared default instance, made in the static block, backs builders,
 * the parser and every parseFrom and parseDelimitedFrom overload. Each overload passes its source,
 * and an ExtensionRegistry2 where given, to GeneratedMessageLite together with that default.
 * Builder calls copyOnWrite before each change and then goes through the static ...Of helpers,
 * which forward to the private or final mutators on the instance. Params is the only field whose
 * presence is tracked: a null params_ means unset.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VersionedKeyValue extends GeneratedMessageLite<VersionedKeyValue, VersionedKeyValue.Builder> implements VersionedKeyValueOrBuilder {
	public static final int KEY_VALUE_FIELD_NUMBER = 2;
	private static final VersionedKeyValue DEFAULT_INSTANCE;
	public static final int PARAMS_FIELD_NUMBER = 3;
	/**
	 * Created lazily in dispatchMethod under double-checked locking. The field is volatile, so a
	 * thread that reads it as non-null also sees the parser fully built.
	 */
	private static volatile MessageParser<VersionedKeyValue> PARSER;
	public static final int VERSION_FIELD_NUMBER = 1;
	/**
	 * Starts as KeyValueEntry.EMPTY, and the mutators here never store null, so getKeyValue does
	 * not return null from them.
	 */
	private KeyValueEntry keyValue_;
	/**
	 * Null means unset. hasParams reports this, and getParams substitutes the default KeyParams.
	 */
	private KeyParams params_;
	/**
	 * Starts at 0 and clearVersion3 resets it to 0, so an unset version reads as 0.
	 */
	private int version_;
	
	public VersionedKeyValue() {
		this.keyValue_ = KeyValueEntry.EMPTY;
	}
	
	public static Builder newBuilder() {
		return (Builder)DEFAULT_INSTANCE.createBuilder();
	}
	
	public static VersionedKeyValue defaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	/**
	 * Static forwarders that Builder calls after copyOnWrite, one for each set, merge or clear
	 * operation.
	 */
	public static void setVersionOf(VersionedKeyValue r, int v) {
		r.setVersion4(v);
	}
	
	public static void clearVersionOf(VersionedKeyValue r) {
		r.clearVersion3();
	}
	
	public static void setKeyValueOf(VersionedKeyValue r, KeyValueEntry e) {
		r.setKeyValue4(e);
	}
	
	public static void clearKeyValueOf(VersionedKeyValue r) {
		r.clearKeyValue3();
	}
	
	public static void setParamsOf(VersionedKeyValue r, KeyParams v) {
		r.setParams4(v);
	}
	
	public static void mergeParamsOf(VersionedKeyValue r, KeyParams v) {
		r.mergeParams4(v);
	}
	
	public static void clearParamsOf(VersionedKeyValue r) {
		r.clearParams3();
	}
	
	public static VersionedKeyValue getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	private void clearParams3() {
		this.params_ = null;
	}
	
	private void mergeParams4(KeyParams v) {
		// v.getClass() throws NullPointerException on a null argument, so null never reaches
		// params_ through this path.
		v.getClass();
		KeyParams v1 = this.params_;
		// If nothing or the default is stored, the argument replaces it outright. Otherwise its
		// fields are merged over a builder seeded with the current value. Example: params_ is null
		// and merge(p) is called, so params_ becomes p itself.
		if (v1 == null || v1 == KeyParams.getDefaultInstance()) {
			this.params_ = v;
		} else {
			this.params_ = KeyParams.newBuilder(this.params_).mergeFrom(v).buildPartial();
		}
	}
	
	private void setParams4(KeyParams v) {
		v.getClass();
		this.params_ = v;
	}
	
	public static VersionedKeyValue parseDelimitedFrom(InputStream is) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, is);
	}
	
	public static VersionedKeyValue parseFrom(ByteBuffer buf) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf);
	}
	
	public static MessageParser<VersionedKeyValue> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}
	
	@Override
	public KeyValueEntry getKeyValue() {
		return this.keyValue_;
	}
	
	@Override
	public KeyParams getParams() {
		// Never returns null: an unset field yields the default KeyParams, so use hasParams to
		// tell unset from default.
		KeyParams v = this.params_;
		if (v == null) {
			v = KeyParams.getDefaultInstance();
		}
		return v;
	}
	
	@Override
	public int getVersion() {
		return this.version_;
	}
	
	public final void clearKeyValue3() {
		// Reads the default instance's value, which its constructor set to KeyValueEntry.EMPTY.
		this.keyValue_ = getDefaultInstance().getKeyValue();
	}
	
	@Override
	public boolean hasParams() {
		return (this.params_ != null);
	}
	
	public final void clearVersion3() {
		this.version_ = 0;
	}
	
	public final void setKeyValue4(KeyValueEntry v) {
		v.getClass();
		this.keyValue_ = v;
	}
	
	public final void setVersion4(int v) {
		this.version_ = v;
	}
	
	@Override
	public final Object dispatchMethod(GeneratedMessageLite.MethodToInvoke m, Object arg, Object arg1) {
		// Answers each MethodToInvoke request: a new mutable instance, a new Builder, the message
		// info listing the three fields, the shared default or the parser. Any other request
		// throws UnsupportedOperationException.
		switch (m) {
			case NEW_MUTABLE_INSTANCE:
				return new VersionedKeyValue();
			case NEW_BUILDER:
				return new Builder();
			case BUILD_MESSAGE_INFO:
				return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "version_", "keyValue_", "params_" });
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case GET_PARSER: {
				MessageParser<VersionedKeyValue> parser = PARSER;
				if (parser == null) {
					synchronized (VersionedKeyValue.class) {
						// Re-reads PARSER inside the lock, so threads racing past the first null
						// check create only one parser.
						parser = PARSER;
						if (parser == null) {
							parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			case GET_MEMOIZED_IS_INITIALIZED:
				// Always reports 1 and ignores set requests, so no initialized state is stored per
				// instance.
				return (byte)1;
			case SET_MEMOIZED_IS_INITIALIZED:
				return null;
			default:
				throw new UnsupportedOperationException();
		}
	}
	
	public static Builder newBuilder(VersionedKeyValue p) {
		return (Builder)DEFAULT_INSTANCE.createBuilder(p);
	}
	
	public static VersionedKeyValue parseDelimitedFrom(InputStream is, ExtensionRegistry2 r) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, is, r);
	}
	
	public static VersionedKeyValue parseFrom(ByteBuffer buf, ExtensionRegistry2 r) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf, r);
	}
	
	public static VersionedKeyValue parseFrom(KeyValueEntry v) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, v);
	}
	
	public static VersionedKeyValue parseFrom(KeyValueEntry v, ExtensionRegistry2 r) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, v, r);
	}
	
	public static VersionedKeyValue parseFrom(byte[] arrayOfByte) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, arrayOfByte);
	}
	
	public static VersionedKeyValue parseFrom(byte[] arrayOfByte, ExtensionRegistry2 r) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, arrayOfByte, r);
	}
	
	public static VersionedKeyValue parseFrom(InputStream is) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, is);
	}
	
	public static VersionedKeyValue parseFrom(InputStream is, ExtensionRegistry2 r) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, is, r);
	}
	
	public static VersionedKeyValue parseFrom(CodedInputStream is) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, is);
	}
	
	public static VersionedKeyValue parseFrom(CodedInputStream is, ExtensionRegistry2 r) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, is, r);
	}
	
	static {
		// Must complete before any static accessor, because newBuilder, parser, the parse methods
		// and Builder's constructor all read DEFAULT_INSTANCE. It is also registered with
		// GeneratedMessageLite under this class.
		DEFAULT_INSTANCE = new VersionedKeyValue();
		GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, DEFAULT_INSTANCE);
	}
	
	/**
	 * Each setter or clear calls copyOnWrite first, then changes this.instance through the static
	 * helpers and returns this for chaining. Getters read the current instance directly.
	 */
	public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue, Builder> implements VersionedKeyValueOrBuilder {
		public Builder clearKeyValue() {
			copyOnWrite();
			VersionedKeyValue.clearKeyValueOf(this.instance);
			return this;
		}
		
		public Builder clearParams() {
			copyOnWrite();
			VersionedKeyValue.clearParamsOf(this.instance);
			return this;
		}
		
		public Builder clearVersion() {
			copyOnWrite();
			VersionedKeyValue.clearVersionOf(this.instance);
			return this;
		}
		
		@Override
		public KeyValueEntry getKeyValue() {
			return this.instance.getKeyValue();
		}
		
		@Override
		public KeyParams getParams() {
			return this.instance.getParams();
		}
		
		@Override
		public int getVersion() {
			return this.instance.getVersion();
		}
		
		@Override
		public boolean hasParams() {
			return this.instance.hasParams();
		}
		
		public Builder mergeParams(KeyParams v) {
			copyOnWrite();
			VersionedKeyValue.mergeParamsOf(this.instance, v);
			return this;
		}
		
		public Builder setKeyValue(KeyValueEntry v) {
			copyOnWrite();
			VersionedKeyValue.setKeyValueOf(this.instance, v);
			return this;
		}
		
		public Builder setParams(KeyParams.Builder v) {
			copyOnWrite();
			// Calls build on the argument at this point and stores that result, so a null builder
			// throws here.
			VersionedKeyValue.setParamsOf(this.instance, v.build());
			return this;
		}
		
		public Builder setParams(KeyParams v) {
			copyOnWrite();
			VersionedKeyValue.setParamsOf(this.instance, v);
			return this;
		}
		
		public Builder setVersion(int v) {
			copyOnWrite();
			VersionedKeyValue.setVersionOf(this.instance, v);
			return this;
		}
		
		public Builder() {
			// Starts from the shared default instance.
			super(VersionedKeyValue.defaultInstance());
		}
	}
}
