/*
 * Redeclares the inherited default-instance getter returning xsb, plus isInitialized.
 */
package unnamed;

public interface ProtoMessageOrBuilder2 extends zsb {
    @Override
    xsb getDefaultInstanceForType();
    @Override
    boolean isInitialized();
}
