/*
 * Wraps a host so that each invoke call recomputes its value through ValueHost.computeValue.
 */
package unnamed;

public class ValueInvoker implements Producer{
    public final ValueHost host;

    public ValueInvoker(ValueHost host) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        return ValueHost.computeValue(host);
    }
}
