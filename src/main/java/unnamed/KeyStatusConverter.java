/*
 * Maps key statuses one-to-one, by matching name, between the protocol enum and KeyRecord's enum,
 * in both directions.
 */
package unnamed;

public final class KeyStatusConverter {

	public static KeyRecord.KeyStatus fromProto(ProtoKeyStatus keyStatusType) {
		switch (keyStatusType) {
			case ENABLED:
				return KeyRecord.KeyStatus.ENABLED;
			case DISABLED:
				return KeyRecord.KeyStatus.DISABLED;
			case DESTROYED:
				return KeyRecord.KeyStatus.DESTROYED;
		}
		// Reached for any constant without a case above; a null argument instead throws
		// NullPointerException at the switch.
		throw new IllegalArgumentException("Unknown key status type.");
	}

	public static ProtoKeyStatus toProto(KeyRecord.KeyStatus keyStatusType) {
		switch (keyStatusType) {
			case ENABLED:
				return ProtoKeyStatus.ENABLED;
			case DISABLED:
				return ProtoKeyStatus.DISABLED;
			case DESTROYED:
				return ProtoKeyStatus.DESTROYED;
		}
		throw new IllegalArgumentException("Unknown key status type.");
	}
}
