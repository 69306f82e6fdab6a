/*
 * Splits a number string into its digit text and a radix inferred from its prefix, without
 * checking that the remaining digits are valid for that radix.
 */
package unnamed;

public final class RadixNumber {
  public final String digits;

  public final int radix;

  public RadixNumber(String digits, int radix) {
    this.digits = digits;
    this.radix = radix;
  }

  // A "0x"/"0X" or "#" prefix means hex, a leading '0' octal, anything else decimal.
  public static RadixNumber parse(String text) {
    if (text.length() != 0) {
      char first = text.charAt(0);
      int radix = 16;
      if ((!text.startsWith("0x")) && (!text.startsWith("0X"))) {
        if (first != '#') {
          // The length check keeps a lone "0" decimal: "0" gives digits "0" with radix 10, while
          // "017" gives "17" with radix 8.
          if (first == '0' && text.length() > 1) {
            text = text.substring(1);
            radix = 8;
          }
          else {
            radix = 10;
          }
        }
        else {
          text = text.substring(1);
        }
      }
      else {
        // Only the prefix is removed, so "0x" alone yields empty digits with radix 16.
        text = text.substring(2);
      }

      return new RadixNumber(text, radix);
    }

    throw new NumberFormatException("empty string");
  }
}
