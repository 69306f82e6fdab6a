/*
 * Keeps a field name and on invoke returns ValueLookup2.lookupExtension for it and the argument
 * cast to FieldDescriptor.
 */
package unnamed;

import unnamed.Schema.Fields.FieldDescriptor;

public class ExtensionLookupFunction implements ParamFunction {
    public final String fieldName;

    public ExtensionLookupFunction(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public Object invoke(Object arg) {
        return ValueLookup2.lookupExtension(fieldName, (FieldDescriptor) arg);
    }
}
