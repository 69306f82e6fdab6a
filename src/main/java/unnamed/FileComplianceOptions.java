/*
 * Immutable value object holding a file owner, a DMA-owner flag, a skip-checks flag and an access
 * purpose, all read through the FileOptions accessors. Both resolver accessors return null, so
 * equality, hashing and toString depend only on the four stored fields. equals accepts any
 * FileOptions, not only this class, and compares through that object's accessors.
 */
package unnamed;

public final class FileComplianceOptions extends FileOptions {
  public final String fileOwner;
  public final boolean hasDifferentDmaOwner;
  public final boolean skipChecks;
  public final AccessMode filePurpose;

  // Only fileOwner and filePurpose are taken over; the other options get their defaults.
  public FileComplianceOptions(
      String fileOwner,
      boolean hasDifferentDmaOwner,
      boolean skipChecks,
      DataForwardingResolver dataForwardingResolver,
      MultipleProductIdResolver multipleProductIdResolver,
      AccessMode filePurpose,
      ComplianceParameter complianceParameter) {
    this(fileOwner, false, false, null, null, filePurpose);
  }

  public FileComplianceOptions(
      String fileOwner,
      boolean hasDifferentDmaOwner,
      boolean skipChecks,
      DataForwardingResolver dataForwardingResolver,
      MultipleProductIdResolver multipleProductIdResolver,
      AccessMode filePurpose) {
    // The two resolver arguments are not stored; their accessors return null whatever was passed
    // here.
    this.fileOwner = fileOwner;
    this.hasDifferentDmaOwner = hasDifferentDmaOwner;
    this.skipChecks = skipChecks;
    this.filePurpose = filePurpose;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FileOptions) {
      FileOptions that = (FileOptions) o;
      // fileOwner and filePurpose must be non-null for this comparison, otherwise a
      // NullPointerException is thrown; a null owner on the other side just gives false.
      if (fileOwner.equals(that.fileOwner())
          && hasDifferentDmaOwner == that.hasDifferentDmaOwner()
          && skipChecks == that.skipChecks()) {
        that.dataForwardingNotAllowedResolver();
        that.multipleProductIdGroupsResolver();
        if (filePurpose.equals(that.filePurpose())) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses; a
    // null fileOwner or filePurpose throws here.
    return (((fileOwner.hashCode() ^ 0xf4243) * 1000003 ^ (hasDifferentDmaOwner ? 1231 : 1237)) * 1000003
        ^ (skipChecks ? 1231 : 1237)) * 583896283
        ^ filePurpose.hashCode();
  }

  @Override
  public final String toString() {
    // Both resolvers print as null, matching what their accessors return.
    return "FileComplianceOptions{fileOwner=" + fileOwner + ", hasDifferentDmaOwner=" + hasDifferentDmaOwner
        + ", skipChecks=" + skipChecks
        + ", dataForwardingNotAllowedResolver=null, multipleProductIdGroupsResolver=null, filePurpose=" + filePurpose
        + "}";
  }

  @Override
  public final DataForwardingResolver dataForwardingNotAllowedResolver() {
    return null;
  }

  @Override
  public final MultipleProductIdResolver multipleProductIdGroupsResolver() {
    return null;
  }

  @Override
  public final AccessMode filePurpose() {
    return filePurpose;
  }

  @Override
  public final String fileOwner() {
    return fileOwner;
  }

  @Override
  public final boolean hasDifferentDmaOwner() {
    return hasDifferentDmaOwner;
  }

  @Override
  public final boolean skipChecks() {
    return skipChecks;
  }
}
