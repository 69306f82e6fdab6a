/*
 * Read accessors for a message carrying a database name, a transaction as bytes, and an ordered
 * list of write records.
 */
package unnamed;

import java.util.List;

public abstract interface TransactionWritesOrBuilder
  extends MessageLiteOrBuilder2
{
  public abstract String getDatabase();
  
  public abstract ByteString getDatabaseBytes();
  
  public abstract ByteString getTransaction();
  
  /**
   * The index is expected to fall in the range from zero up to, but not including,
   * getWritesCount().
   */
  public abstract WriteRecord getWrites(int index);
  
  public abstract int getWritesCount();
  
  public abstract List<WriteRecord> getWritesList();
  
  @Override
  public abstract boolean isInitialized();
  
  @Override
  public abstract MessageLite2 getDefaultInstanceForType();
}
