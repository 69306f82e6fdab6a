/*
 * Adapts ProductController.mapMember to ParamFunction: each argument is cast to MemberDescriptor,
 * and INSTANCE is one shared instance.
 */
package unnamed;

public class EntityMapper implements ParamFunction {
    public static final EntityMapper INSTANCE = new EntityMapper();

    @Override
    public Object invoke(Object o) {
        return ProductController.mapMember((MemberDescriptor) o);
    }
}
