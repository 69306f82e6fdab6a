/*
 * Shared singleton adapting ComparatorUtils.compare to BinaryFunction; both arguments are cast to
 * DeclarationDescriptor, so other types throw ClassCastException.
 */
package unnamed;

public class PairInvoker implements BinaryFunction {
    public static final PairInvoker INSTANCE = new PairInvoker();

    @Override // unnamed.BinaryFunction
    public Object invoke(Object declarationDescriptor, Object declarationDescriptor2) {
        return ComparatorUtils.compare((DeclarationDescriptor) declarationDescriptor, (DeclarationDescriptor) declarationDescriptor2);
    }
}
