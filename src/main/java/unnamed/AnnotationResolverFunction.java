/*
 * Adapts JavaAnnotations.resolveAnnotation to ParamFunction; invoke casts its argument to
 * AnnotationInfo and passes it with the captured owner.
 */
package unnamed;

public class AnnotationResolverFunction implements ParamFunction {
    public final JavaAnnotations owner;

    public AnnotationResolverFunction(JavaAnnotations owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object arg) {
        return JavaAnnotations.resolveAnnotation(this.owner, (AnnotationInfo)arg);
    }
}
