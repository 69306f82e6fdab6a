/*
 * Keeps two strings and, on invoke, passes them with the argument cast to FieldDescriptor to
 * ExtensionUtils.resolve, returning its result.
 */
package unnamed;

public class StringPairInvoker implements ParamFunction {

    public final String first;

    public final String second;

    public StringPairInvoker(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override
    public Object invoke(Object obj) {
        return ExtensionUtils.resolve(this.first, this.second, (Descriptors.Entries.FieldDescriptor) obj);
    }
}
