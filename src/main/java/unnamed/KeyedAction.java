/*
 * Holds a key and, on invoke, forwards it with the cast argument to wkd.b0.
 */
package unnamed;

public class KeyedAction implements nz6 {
    
    public final String key;
    
    public KeyedAction(String str) {
        key = str;
    }

    @Override 
    public Object invoke(Object obj) {
        return wkd.b0(key, (azg.a.a_2) obj);
    }
}
