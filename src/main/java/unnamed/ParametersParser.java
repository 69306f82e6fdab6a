package unnamed;

import java.security.GeneralSecurityException;

/**
 * Parses serialized parameters to key parameter form.
 *
 * @param <SerializationT> Type of the parameters we parse.
 */
public abstract class ParametersParser<SerializationT extends Serialization> {

    /**
     * A callback to parse key parameters.
     *
     * @param <SerializationT> type of the parameters being parsed
     */
    public interface ParseCallback<SerializationT extends Serialization> {
        KeyParameters parseParameters(SerializationT serialization) throws GeneralSecurityException;
    }

    /**
     * Parses a serialization to algorithm-specific key parameters form.
     */
    public abstract KeyParameters parseParameters(SerializationT serialization) throws GeneralSecurityException;

    /**
     * Constructs a ParameterParser<SerializationT> out of a callback that knows how to parse the bytes.
     *
     * @param callback the callback that will be used to parse the parameters.
     * @param objectIdentifier the identifier of the serialization object.
     * @param serializationClass the class of the serialization object.
     * @param <SerializationT>   type of the serialization object
     */
    public static <SerializationT extends Serialization> ParametersParser<SerializationT> create(
            final ParseCallback<SerializationT> callback,
            final ObjectIdentifier objectIdentifier,
            final Class<SerializationT> serializationClass) {
        // The returned parser only forwards to the callback. The identifier and class are stored
        // as given, and nothing checks that they match the type the callback expects.
        return new ParametersParser<SerializationT>(objectIdentifier, serializationClass) {
            @Override
            public KeyParameters parseParameters(SerializationT serialization) throws GeneralSecurityException {
                return callback.parseParameters(serialization);
            }
        };
    }

    /**
     * The value is fixed at construction and never changes.
     */
    public final ObjectIdentifier getObjectIdentifier() {
        return objectIdentifier;
    }

    public final Class<SerializationT> getSerializationClass() {
        return serializationClass;
    }

    /**
     * Both arguments are stored without checks, so null is accepted here and only surfaces when a
     * caller reads the field.
     */
    public ParametersParser(ObjectIdentifier objectIdentifier, Class<SerializationT> serializationClass) {
        this.objectIdentifier = objectIdentifier;
        this.serializationClass = serializationClass;
    }

    /**
     * ParametersParsers are immutable and safe for concurrent access.
     */
    public final ObjectIdentifier objectIdentifier;

    public final Class<SerializationT> serializationClass;
}
