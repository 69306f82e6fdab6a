/*
 * Builds a lookup table, at class load, from the values of ProtoMessage.EnumType constants to
 * small case numbers 1 to 7. Each constant's slot is its value minus one, and any slot not
 * assigned stays 0.
 */
package unnamed;

public final class StyleOrdinalMap {
  /**
   * The length equals the number of EnumType values, so every constant value from 1 up to that
   * count has a slot.
   */
  public static final int[] typeOrdinals = new int[ProtoMessage.EnumType.values().length];

  static {
    try {
      // Each assignment has its own try block, so if a constant is absent at run time
      // (NoSuchFieldError), only that entry is skipped and its slot stays 0.
      typeOrdinals[ProtoMessage.EnumType.FOURTH - 1] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      typeOrdinals[ProtoMessage.EnumType.FIFTH - 1] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      typeOrdinals[ProtoMessage.EnumType.THIRD - 1] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      typeOrdinals[ProtoMessage.EnumType.SIXTH - 1] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      typeOrdinals[ProtoMessage.EnumType.SEVENTH - 1] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      typeOrdinals[ProtoMessage.EnumType.FIRST - 1] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      typeOrdinals[ProtoMessage.EnumType.SECOND - 1] = 7;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
