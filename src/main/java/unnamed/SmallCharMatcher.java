/*
 * Matches characters from a small set using a 64-bit pre-check filter and an open-addressing hash
 * table with linear probing. forBitSet builds both from a BitSet, and matches checks the filter
 * before probing the table. Because a 0 entry marks an empty slot, the character 0 is never stored
 * and is tracked by containsZero instead. setBits rebuilds the set from the table and that flag.
 */
package unnamed;

import java.util.BitSet;

public final class SmallCharMatcher extends CharMatcher.NamedCharMatcher {

  public final char[] charTable;
  public final boolean containsZero;
  public final long filter;

  public SmallCharMatcher(char[] table, long filter, boolean containsZero, String description) {
    super(description);
    this.charTable = table;
    this.filter = filter;
    this.containsZero = containsZero;
  }

  private static final int C1 = 0xcc9e2d51;
  private static final int C2 = 0x1b873593;

  // Mixes the bits of the given value to spread it over the hash table.
  public static int smear(int hashCode) {
    // Multiplies, rotates by 15 bits and multiplies again, so nearby character codes land in
    // scattered slots once masked.
    return C2 * Integer.rotateLeft(hashCode * C1, 15);
  }

  public final boolean checkFilter(int c) {
    // A long shift uses only the low six bits of c, so the filter records characters modulo 64.
    // For example, 'A' (65) tests bit 1. A clear bit rules the character out, but a set bit only
    // allows it.
    return 1 == (1 & (filter >> c));
  }

  /**
   * Returns a power of two at least twice the size, keeping the table at most half full. For size
   * 5, highestOneBit(4) shifted left gives 8, and since 8 * .5 = 4 < 5 it doubles to 16. Size 1
   * gives 2, and size 0 gives 0.
   */
  public static int tableSizeFor(int size) {
    if (size == 1) {
      return 2;
    }
    int table = Integer.highestOneBit(size - 1) << 1;
    while (table * .5 < size) {
      table <<= 1;
    }
    return table;
  }

  public static CharMatcher forBitSet(BitSet chars, String description) {
    int size = chars.cardinality();
    boolean containsZero = chars.get(0);
    int tableSize = tableSizeFor(size);
    char[] table = new char[tableSize];
    long filter = 0;
    int mask = tableSize - 1;
    for (int c = chars.nextSetBit(0); c != -1; c = chars.nextSetBit(c + 1)) {
      // Shifting by c also wraps modulo 64, which matches how checkFilter reads the bit.
      filter |= (1L << c);
      int index = smear(c) & mask;
      while (true) {
        // If c is 0, it writes 0 into an empty slot, which leaves the slot empty; containsZero
        // covers that case.
        if (table[index] == 0) {
          table[index] = (char) c;
          break;
        } else {
          index++;
          index &= mask;
        }
      }
    }
    return new SmallCharMatcher(table, filter, containsZero, description);
  }

  @Override
  public boolean matches(char c) {
    if (c == 0) {
      return containsZero;
    } else if (!checkFilter(c)) {
      return false;
    } else {
      int mask = charTable.length - 1;
      int startingIndex = smear(c) & mask;
      int index = startingIndex;
      do {
        char entry = charTable[index];
        // An empty slot ends the probe chain, because insertion would have placed c in the first
        // empty slot it reached.
        if (entry == 0) {
          return false;
        } else if (entry == c) {
          return true;
        } else {
          index++;
          index &= mask;
        }
      } while (index != startingIndex);
      return false;
    }
  }

  @Override
  public void setBits(BitSet table) {
    // Adds 0 from the flag, since the table can't hold it.
    if (containsZero) {
      table.set(0);
    }
    for (char c : charTable) {
      if (c != 0) {
        table.set(c);
      }
    }
  }
}
