/*
 * Abstract base for a readable and writable property reference that takes two arguments, thiz and
 * receiver. Subclasses supply get and set. Getter, setter and delegate lookups are forwarded to
 * the reflected object from computeReflected, and invoke just reads the value.
 */
package unnamed;

public abstract class MutableProperty2Reference extends d2c implements iw9 {
  public MutableProperty2Reference() {
  }

  @Override
  public ot9 computeReflected() {
   return p2f.mutableProperty2(this);
  }

  public MutableProperty2Reference(Class owner, String name, String signature, int flags) {
   super(sk2.NO_RECEIVER, owner, name, signature, flags);
  }

  @Override
  public abstract Object get(Object thiz, Object receiver);

  @Override
  public abstract void set(Object thiz, Object receiver, Object value);

  // Bridges to the typed getter and setter below.
  @Override
  public xw9.b getGetter() {
   return getGetter_3();
  }

  @Override
  public bw9.a getSetter() {
   return getSetter_2();
  }

  /**
   * Casts the reflected object to iw9, so this works only while computeReflected yields one.
   */
  @Override
  public gx9.a getGetter_3() {
   return ((iw9)this.getReflected()).getGetter_3();
  }

  @Override
  public iw9.a getSetter_2() {
   return ((iw9)this.getReflected()).getSetter_2();
  }

  @Override
  public Object getDelegate(Object thiz, Object receiver) {
   return ((iw9)this.getReflected()).getDelegate(thiz, receiver);
  }

  @Override
  public Object invoke(Object thiz, Object receiver) {
   return this.get(thiz, receiver);
  }
}
