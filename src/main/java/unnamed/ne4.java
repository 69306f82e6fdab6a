/*
 * Redeclares the members of re4 with @NotNull on annotations, containing declaration, name,
 * original and source, alongside a visitor accept method.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ne4 extends re4 {

   @Override
   Object accept(pe4 visitor, Object data);

   @Override
   @NotNull
   p50 getAnnotations();

   @Override
   @NotNull
   le4 getContainingDeclaration();

   @Override
   @NotNull
   k4c getName();

   @Override
   @NotNull
   le4 getOriginal_2();

   @Override
   @NotNull
   v4h getSource();
}
