package unnamed;

/** Encapsulates APK installation source information. */
public enum InstallSource {
  DEVELOPER(1),

  USER_SIDELOAD(2),

  TEST_DISTRIBUTION(3),

  APP_STORE(4);

  public final int code;

  InstallSource(int code) {
    this.code = code;
  }

  /**
   * Returns {@link #APP_STORE} when an installer package name is given, otherwise
   * {@link #DEVELOPER}.
   */
  public static InstallSource determineFrom(String installerPackageName) {
    if (installerPackageName != null) {
      return APP_STORE;
    }
    return DEVELOPER;
  }

  /** Returns the constant identifier for the install source. */
  public int getId() {
    return code;
  }

  @Override
  public String toString() {
    return Integer.toString(code);
  }
}
