/*
 * Contract reporting three yes/no compliance flags that a file check reads.
 */
package unnamed;

public interface FileComplianceChecks {
  boolean isDmaOwnerDifferent();

  boolean shouldSkipChecks();

  boolean isFileComplianceEnabled();
}
