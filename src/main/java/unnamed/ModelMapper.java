/*
 * Shared stateless ParamFunction that casts its argument to CallableDescriptor4 and returns
 * ProtoConverter.convert of it.
 */
package unnamed;

public class ModelMapper implements ParamFunction {
	public static final ModelMapper INSTANCE = new ModelMapper();

	@Override
	public Object invoke(Object m) {
		return ProtoConverter.convert((CallableDescriptor4) m);
	}
}
