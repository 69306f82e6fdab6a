/*
 * Read-only contract for 11 string settings and 38 long settings, each reached through its own
 * numbered getter; implementations decide where the values come from and what each number means.
 */
package unnamed;

public interface ConfigValues {

    /**
     * The number only tells the getters apart; nothing in this interface links a number to a
     * meaning, so check the implementing class before using a setting.
     */
    public String getStringSetting1();

    public String getStringSetting2();

    public String getStringSetting3();

    public String getStringSetting4();

    public String getStringSetting5();

    public String getStringSetting6();

    public String getStringSetting7();

    public String getStringSetting8();

    public String getStringSetting9();

    public String getStringSetting10();

    public String getStringSetting11();

    /**
     * The long getters return primitives, so there is no null to mark a value that was never set;
     * any default has to come from the implementation.
     */
    public long getLongSetting1();

    public long getLongSetting2();

    public long getLongSetting3();

    public long getLongSetting4();

    public long getLongSetting5();

    public long getLongSetting6();

    public long getLongSetting7();

    public long getLongSetting8();

    public long getLongSetting9();

    /**
     * Numbering is dense from 1 to 38 with no gaps; a new long setting would take number 39.
     */
    public long getLongSetting10();

    public long getLongSetting11();

    public long getLongSetting12();

    public long getLongSetting13();

    public long getLongSetting14();

    public long getLongSetting15();

    public long getLongSetting16();

    public long getLongSetting17();

    public long getLongSetting18();

    public long getLongSetting19();

    public long getLongSetting20();

    public long getLongSetting21();

    public long getLongSetting22();

    public long getLongSetting23();

    public long getLongSetting24();

    public long getLongSetting25();

    public long getLongSetting26();

    public long getLongSetting27();

    public long getLongSetting28();

    public long getLongSetting29();

    public long getLongSetting30();

    public long getLongSetting31();

    public long getLongSetting32();

    public long getLongSetting33();

    public long getLongSetting34();

    public long getLongSetting35();

    public long getLongSetting36();

    public long getLongSetting37();

    public long getLongSetting38();

}
