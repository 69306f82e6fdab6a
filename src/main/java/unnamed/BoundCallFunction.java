/*
 * Holds one string and passes it, with each argument cast to a field descriptor, to a lookup.
 */
package unnamed;

public class BoundCallFunction implements ParamFunction {
	public final String boundArg;
	
	public BoundCallFunction(String arg0) {
		this.boundArg = arg0;
	}
	
	@Override
	public Object invoke(Object arg0) {
		// A non-descriptor argument fails here with ClassCastException.
		return ValueLookup2.lookup(this.boundArg, (FieldRegistry.Entry.FieldDescriptor)arg0);
	}
}
