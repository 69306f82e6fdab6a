/*
 * Adapts NotFoundClassLookup.lookup to ParamFunction. invoke casts its argument to Request and
 * passes it with the stored owner.
 */
package unnamed;

public class LookupCallback implements ParamFunction{
    public final NotFoundClassLookup owner;

    public LookupCallback(NotFoundClassLookup owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object param) {
        return NotFoundClassLookup.lookup(owner, (NotFoundClassLookup.Request) param);
    }
}
