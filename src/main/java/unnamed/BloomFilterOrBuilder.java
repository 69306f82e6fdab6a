/*
 * Exposes read accessors for an optional bit sequence and an integer hash count, plus message
 * defaults.
 */
package unnamed;

public interface BloomFilterOrBuilder extends MessageLiteOrBuilder2 {
   boolean hasBits();

   BitSequence getBits();

   int getHashCount();

   @Override
   MessageLite2 getDefaultInstanceForType();

   @Override
   boolean isInitialized();
}
