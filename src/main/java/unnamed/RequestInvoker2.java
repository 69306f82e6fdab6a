/*
 * Shared stateless transformer that casts its argument to CallableDescriptor4 and returns
 * CallableDescriptorUtils.transform of it.
 */
package unnamed;

public class RequestInvoker2 implements Transformer {
    public static final RequestInvoker2 INSTANCE = new RequestInvoker2();

    @Override
    public Object invoke(Object obj) {
        return CallableDescriptorUtils.transform((CallableDescriptor4) obj);
    }
}
