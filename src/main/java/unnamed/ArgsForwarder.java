/*
 * Shared TriFunction that passes its three arguments unchanged to FunctionsKt.doNothing3Forward
 * and returns the result.
 */
package unnamed;

public class ArgsForwarder implements TriFunction {

   public static final ArgsForwarder INSTANCE = new ArgsForwarder();

   @Override
   public Object invoke(Object first, Object second, Object third) {

       return FunctionsKt.doNothing3Forward(first, second, third);
   }
}
