/*
 * Holds fixed metadata for one bundle: its id, schema version, creation time, document count and
 * byte size, all set once in the constructor. The fields are public and final, and the getters
 * return them unchanged. Equality and hashing use all five fields, so two instances built from
 * equal values are interchangeable as map keys.
 */
package unnamed;

public class BundleInfo implements BundleMetadata {

  public final String bundleId;
  public final int schemaVersion;
  public final Timestamp3 createTime;
  public final int totalDocuments;
  public final long totalBytes;

  public BundleInfo(
          String bundleId,
          int schemaVersion,
          Timestamp3 createTime,
          int totalDocuments,
          long totalBytes) {
    this.bundleId = bundleId;
    this.schemaVersion = schemaVersion;
    this.createTime = createTime;
    this.totalDocuments = totalDocuments;
    this.totalBytes = totalBytes;
  }

  public String getBundleId() {
    return bundleId;
  }

  public int getSchemaVersion() {
    return schemaVersion;
  }

  public Timestamp3 getCreateTime() {
    return createTime;
  }

  public int getTotalDocuments() {
    return totalDocuments;
  }

  public long getTotalBytes() {
    return totalBytes;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact runtime classes means an instance of a subclass is never equal to a plain
    // BundleInfo, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BundleInfo that = (BundleInfo) o;
    // Primitives are compared first and the object fields last; bundleId and createTime must be
    // non-null, or this throws a NullPointerException.
    return schemaVersion == that.schemaVersion
            && totalDocuments == that.totalDocuments
            && totalBytes == that.totalBytes
            && bundleId.equals(that.bundleId)
            && createTime.equals(that.createTime);
  }

  @Override
  public int hashCode() {
    int result = bundleId.hashCode();
    result = 31 * result + schemaVersion;
    result = 31 * result + totalDocuments;
    // XOR of the high and low 32 bits folds the long into an int, so both halves of totalBytes
    // affect the hash.
    result = 31 * result + (int) (totalBytes ^ (totalBytes >>> 32));
    result = 31 * result + createTime.hashCode();
    return result;
  }
}
