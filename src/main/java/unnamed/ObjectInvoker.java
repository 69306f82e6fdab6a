/*
 * A shared, stateless function that passes its parameter to ObjectConversions.convert and returns
 * the result.
 */
package unnamed;

public class ObjectInvoker implements ParamFunction {

    public static final ObjectInvoker INSTANCE = new ObjectInvoker();

    @Override
    public Object invoke(Object parameter) {
        return ObjectConversions.convert(parameter);
    }
}
