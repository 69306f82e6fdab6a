/*
 * Abstract base for mutable property references. The constructors pass the receiver, owner, name,
 * signature and flags to PropertyReferenceBase unchanged. Subclasses must supply both a getter and
 * a setter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class MutablePropertyReference2 extends PropertyReferenceBase implements KCallable {
	public MutablePropertyReference2() {
	}
	
	public MutablePropertyReference2(Object receiver) {
		super(receiver);
	}
	
	public MutablePropertyReference2(Object receiver, Class owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
	}
	
	@Override
	@NotNull
	public abstract KProperty3.Getter getGetter();
	
	@Override
	@NotNull
	public abstract KCallable.CallableSetter getSetter();
}
