/*
 * A shared single instance of an nz6 function that casts its argument to le4 and returns bck.c
 * applied to it.
 */
package unnamed;

class DelegatingFunction implements nz6 {
    public static final DelegatingFunction INSTANCE = new DelegatingFunction();

    @Override
    public Object invoke(Object descriptor) {
        return bck.c((le4) descriptor);
    }
}
