/*
 * Binds a field name, then on invoke casts the argument to FieldDescriptor and returns
 * ValueLookup2.findExtension for both.
 */
package unnamed;

import unnamed.Schema.Fields.FieldDescriptor;

public class ExtensionFindFunction implements ParamFunction {
    public final String fieldName;

    public ExtensionFindFunction(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public Object invoke(Object arg) {
        return ValueLookup2.findExtension(fieldName, (FieldDescriptor) arg);

    }
}
