package unnamed;

/** Read access to the fields of an app info message. */
public interface AppInfoOrBuilder extends MessageLiteOrBuilder2 {

  /** Whether the version_name field is present. */
  boolean hasVersionName();

  /** The version_name field. */
  String getVersionName();

  /** The version_name field as a {@link ByteString}. */
  ByteString getVersionNameBytes();

  /** Whether the package_name field is present. */
  boolean hasPackageName();

  /** The package_name field. */
  String getPackageName();

  /** The package_name field as a {@link ByteString}. */
  ByteString getPackageNameBytes();

  /** Whether the sdk_version field is present. */
  boolean hasSdkVersion();

  /** The sdk_version field. */
  String getSdkVersion();

  /** The sdk_version field as a {@link ByteString}. */
  ByteString getSdkVersionBytes();

  /**
   * Redeclared from MessageLiteOrBuilder2. Each field above has a presence check plus String and
   * ByteString getters over the same value.
   */
  @Override
  MessageLite2 getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
