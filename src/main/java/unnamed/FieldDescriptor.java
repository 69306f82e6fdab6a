/*
 * Abstract typed field description for a MessageLite2 container: number, wire type, repetition and
 * defaults; hasPresence is true unless overridden.
 */
package unnamed;

public abstract class FieldDescriptor<ContainingType extends MessageLite2, Type> {
    public abstract int getNumber();
    public abstract WireFormat2.FieldType getLiteType();
    public abstract boolean isRepeated();
    public abstract Type getDefaultValue();
    public abstract MessageLite2 getMessageDefaultInstance();

    public boolean hasPresence() {
        return true;
    }
}
