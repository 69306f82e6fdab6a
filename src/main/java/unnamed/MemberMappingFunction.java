/*
 * Stateless shared function that casts its argument to MemberDescriptor and returns
 * MappingUtils.mapMember of it.
 */
package unnamed;

public class MemberMappingFunction implements ParamFunction {

    public static final MemberMappingFunction INSTANCE = new MemberMappingFunction();

    @Override
    public Object invoke(Object value) {
        return MappingUtils.mapMember((MemberDescriptor) value);
    }
}
