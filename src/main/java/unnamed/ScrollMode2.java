/*
 * Three constants, AUTOMATIC, HARDWARE and SOFTWARE, with ordinals zero through two.
 */
package unnamed;

public enum ScrollMode2 {
  AUTOMATIC,
  HARDWARE,
  SOFTWARE;
}
