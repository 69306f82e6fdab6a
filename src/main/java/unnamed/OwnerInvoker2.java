/*
 * Producer that calls SessionManager2.SessionBuilder.build with the stored builder on every
 * invoke.
 */
package unnamed;

public class OwnerInvoker2 implements Producer {
    public final SessionManager2.SessionBuilder owner;

    public OwnerInvoker2(SessionManager2.SessionBuilder owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return SessionManager2.SessionBuilder.build(owner);
    }
}
