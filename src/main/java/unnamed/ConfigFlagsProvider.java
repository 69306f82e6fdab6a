/*
 * Exposes numbered long and string configuration values through static getters. Each getter calls
 * get() on the shared INSTANCE, casts the result to ConfigValues and reads one setting from it.
 * The instance holds a Provider7 built in the constructor around a new DefaultConfigFlags, and
 * get() returns whatever that provider yields without caching it. Getter numbers run one behind
 * the setting numbers they read, and the long getters are not declared in numeric order.
 */
package unnamed;

/**
 * Implements the raw Provider7 type, so get() returns Object and every static getter must cast its
 * result to ConfigValues.
 */
public final class ConfigFlagsProvider implements Provider7 {
  /**
   * Final and set only in the constructor, so each instance keeps the one provider it was built
   * with.
   */
  public final Provider7<ConfigValues> provider;

  /**
   * Every static getter reads this field at call time, so values come from whatever instance it
   * refers to when the getter runs.
   */
  public static ConfigFlagsProvider INSTANCE = new ConfigFlagsProvider();

  public ConfigFlagsProvider() {
    // Each ConfigFlagsProvider, INSTANCE included, gets its own DefaultConfigFlags wrapped by
    // Providers.ofInstance.
    this.provider = Providers.ofInstance(new DefaultConfigFlags());
  }

  @Override
  public final Object get() {
    ConfigValues delegate = provider.get();

    return delegate;
  }

  /**
   * getLongFlag00 reads getLongSetting1, and every long and string getter keeps this one-step
   * offset.
   */
  public static long getLongFlag00() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting1();
  }

  /**
   * getLongFlag26 through getLongFlag37 come before the string getters, and 01 through 25 come
   * after them; for example getLongFlag26 returns getLongSetting27.
   */
  public static long getLongFlag26() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting27();
  }

  public static long getLongFlag27() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting28();
  }

  public static long getLongFlag28() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting29();
  }

  public static long getLongFlag29() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting30();
  }

  public static long getLongFlag30() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting31();
  }

  public static long getLongFlag31() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting32();
  }

  public static long getLongFlag32() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting33();
  }

  public static long getLongFlag33() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting34();
  }

  public static long getLongFlag34() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting35();
  }

  public static long getLongFlag35() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting36();
  }

  public static long getLongFlag36() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting37();
  }

  public static long getLongFlag37() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting38();
  }

  /**
   * String getters 00 to 10 map to getStringSetting1 to getStringSetting11, and each value is
   * returned exactly as ConfigValues gives it, with no null or empty handling here.
   */
  public static String getStringFlag00() {
    return ((ConfigValues) INSTANCE.get()).getStringSetting1();
  }

  public static String getStringFlag01() {
    return ((ConfigValues) INSTANCE.get()).getStringSetting2();
  }

  public static String getStringFlag02() {
    return ((ConfigValues) INSTANCE.get()).getStringSetting3();
  }

  public static String getStringFlag03() {
    return ((ConfigValues) INSTANCE.get()).getStringSetting4();
  }

  public static String getStringFlag04() {
    return ((ConfigValues) INSTANCE.get()).getStringSetting5();
  }

  public static String getStringFlag05() {
    return ((ConfigValues) INSTANCE.get()).getStringSetting6();
  }

  public static String getStringFlag06() {
    return ((ConfigValues) INSTANCE.get()).getStringSetting7();
  }

  public static String getStringFlag07() {
    return ((ConfigValues) INSTANCE.get()).getStringSetting8();
  }

  public static String getStringFlag08() {
    return ((ConfigValues) INSTANCE.get()).getStringSetting9();
  }

  public static String getStringFlag09() {
    return ((ConfigValues) INSTANCE.get()).getStringSetting10();
  }

  public static String getStringFlag10() {
    return ((ConfigValues) INSTANCE.get()).getStringSetting11();
  }

  /**
   * Long getters 01 to 25 keep the same offset, ending with getLongFlag25 reading
   * getLongSetting26.
   */
  public static long getLongFlag01() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting2();
  }

  public static long getLongFlag02() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting3();
  }

  public static long getLongFlag03() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting4();
  }

  public static long getLongFlag04() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting5();
  }

  public static long getLongFlag05() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting6();
  }

  public static long getLongFlag06() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting7();
  }

  public static long getLongFlag07() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting8();
  }

  public static long getLongFlag08() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting9();
  }

  public static long getLongFlag09() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting10();
  }

  public static long getLongFlag10() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting11();
  }

  public static long getLongFlag11() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting12();
  }

  public static long getLongFlag12() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting13();
  }

  public static long getLongFlag13() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting14();
  }

  public static long getLongFlag14() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting15();
  }

  public static long getLongFlag15() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting16();
  }

  public static long getLongFlag16() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting17();
  }

  public static long getLongFlag17() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting18();
  }

  public static long getLongFlag18() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting19();
  }

  public static long getLongFlag19() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting20();
  }

  public static long getLongFlag20() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting21();
  }

  public static long getLongFlag21() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting22();
  }

  public static long getLongFlag22() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting23();
  }

  public static long getLongFlag23() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting24();
  }

  public static long getLongFlag24() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting25();
  }

  public static long getLongFlag25() {
    return ((ConfigValues) INSTANCE.get()).getLongSetting26();
  }
}
