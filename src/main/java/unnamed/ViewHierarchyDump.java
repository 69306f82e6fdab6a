/*
 * Supplies the captured text under a fixed header line each time invoke is called.
 */
package unnamed;

public final class ViewHierarchyDump extends RenderableLambda implements Producer {
   public final String text;

   public ViewHierarchyDump(String text) {
      super(0);
      this.text = text;
   }

   @Override
   public final Object invoke() {
      // A null text yields the word null after the header, because string concatenation renders
      // null that way.
      return "View Hierarchy:\n" + this.text;
   }

}
