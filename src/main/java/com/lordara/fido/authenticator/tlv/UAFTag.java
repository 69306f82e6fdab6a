/*
 * Describes a UAF TLV tag by name, numeric id and the Java type its value is expected to hold,
 * backed by a static registry of known tags. The registry is a TreeSet ordered by name through
 * compareTo and filled once in the static block. The name-only and id-only constructors search it
 * linearly and copy the missing fields from the first match, while the three-argument constructor
 * builds registry entries without any lookup.
 */
package com.lordara.fido.authenticator.tlv;

import java.util.Iterator;
import java.util.Objects;
import java.util.TreeSet;

public class UAFTag implements Comparable{
    /**
     * Declared before the static block so it is initialized first, since static initializers run
     * in textual order and the block's add calls need the set to exist. Ordering comes from
     * compareTo, so entries sort by name and add rejects a second entry whose name is already
     * present.
     */
    static final public TreeSet registry = new TreeSet();

    static {
        // A null value type marks a tag with no payload type recorded; lookups copy that null as
        // it is.
        registry.add(new UAFTag("TAG_UAFV1_GETINFO_CMD", (short)0x3401, null));
        registry.add(new UAFTag("TAG_UAFV1_GETINFO_CMD_RESPONSE", (short)0x3601, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_UAFV1_REGISTER_CMD", (short)0x3402, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_UAFV1_REGISTER_CMD_RESPONSE", (short)0x3602, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_UAFV1_SIGN_CMD", (short)0x3403, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_UAFV1_SIGN_CMD_RESPONSE", (short)0x3603, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_UAFV1_DEREGISTER_CMD", (short)0x3404, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_UAFV1_DEREGISTER_CMD_RESPONSE", (short)0x3604, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_UAFV1_OPEN_SETTINGS_CMD", (short)0x3406, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_UAFV1_OPEN_SETTINGS_CMD_RESPONSE", (short)0x3606, UAF1TLV[].class));

        // Tag Definitions for Data Objects - Authenticator Specific Module Related Tags

        registry.add(new UAFTag("TAG_KEYHANDLE", (short)0x2801, byte[].class));
        registry.add(new UAFTag("TAG_USERNAME_AND_KEYHANDLE", (short)0x3802, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_USERVERIFY_TOKEN", (short)0x2803, byte[].class));
        registry.add(new UAFTag("TAG_APPID", (short)0x2804, byte[].class));
        registry.add(new UAFTag("TAG_KEYHANDLE_ACCESS_TOKEN", (short)0x2805, byte[].class));
        registry.add(new UAFTag("TAG_USERNAME", (short)0x2806, byte[].class));
        registry.add(new UAFTag("TAG_ATTESTATION_TYPE", (short)0x2807, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_STATUS_CODE", (short)0x2808, short.class));
        registry.add(new UAFTag("TAG_AUTHENTICATOR_METADATA", (short)0x2809, byte[].class));
        registry.add(new UAFTag("TAG_ASSERTION_SCHEME", (short)0x280A, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_TC_DISPLAY_PNG_CHARACTERISTICS", (short)0x280B, byte[].class));
        registry.add(new UAFTag("TAG_TC_DISPLAY_CONTENT_TYPE", (short)0x280C, byte[].class));
        registry.add(new UAFTag("TAG_AUTHENTICATOR_INDEX", (short)0x280D, byte.class));
        registry.add(new UAFTag("TAG_API_VERSION", (short)0x280E, byte.class));
        registry.add(new UAFTag("TAG_AUTHENTICATOR_ASSERTION", (short)0x280F, byte[].class));
        registry.add(new UAFTag("TAG_AUTHENTICATOR_INFO", (short)0x2811, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_SUPPORTED_EXTENSION_ID", (short)0x2812, byte[].class));

        // Tag Definitions for Data Objects -  Assertion Related Tags

        registry.add(new UAFTag("TAG_UAFV1_REG_ASSERTION", (short)0x3E01, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_UAFV1_AUTH_ASSERTION", (short)0x3E02, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_UAFV1_KRD", (short)0x3E03, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_UAFV1_SIGNED_DATA", (short)0x3E04, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_ATTESTATION_CERT", (short)0x2E05, byte[].class));
        registry.add(new UAFTag("TAG_SIGNATURE", (short)0x2E06, byte[].class));
        registry.add(new UAFTag("TAG_ATTESTATION_BASIC_FULL", (short)0x3E07, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_ATTESTATION_BASIC_SURROGATE", (short)0x3E08, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_KEYID", (short)0x2E09, byte[].class));
        registry.add(new UAFTag("TAG_FINAL_CHALLENGE", (short)0x2E0A, byte[].class));
        registry.add(new UAFTag("TAG_AAID", (short)0x2E0B, byte[].class));
        registry.add(new UAFTag("TAG_PUB_KEY", (short)0x2E0C, byte[].class));
        registry.add(new UAFTag("TAG_COUNTERS", (short)0x2E0D, int[].class));
        registry.add(new UAFTag("TAG_ASSERTION_INFO", (short)0x2E0E, byte[].class));

        // Tag Definitions for Data Objects -  TLV Extension Object

        registry.add(new UAFTag("TAG_AUTHENTICATOR_NONCE", (short)0x2E0F, byte[].class));
        registry.add(new UAFTag("TAG_EXTENSION", (short)0x3E11, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_EXTENSION_ID", (short)0x2E13, UAF1TLV[].class));
        registry.add(new UAFTag("TAG_EXTENSION_DATA", (short)0x2E14, UAF1TLV[].class));
    }
    public String name;
    public short id;
    public Class valueType;


    /**
     * Stores the name upper-cased but matches the registry against the name as passed, so the
     * lookup is case-sensitive; when nothing matches, id stays 0 and valueType stays null.
     */
    public UAFTag(String name){
        this.name = name.toUpperCase();

        UAFTag tag = null;

        for(Iterator i = registry.iterator(); i.hasNext();){
            UAFTag t = (UAFTag)i.next();

            if(t.name.equals(name)){

                tag = t;

                break;
            }
        }

        if(tag != null){

            this.id = tag.getId();
            this.valueType = tag.valueType;

        }
    }

    /**
     * Orders tags by name only, which is what keeps the registry sorted alphabetically; both names
     * must be non-null or String.compareTo throws NullPointerException.
     */
    @Override
    public int compareTo(Object obj){
        UAFTag uafTag = (UAFTag)obj;

        return name.compareTo(uafTag.name);
    }

    /**
     * Two tags match only when id, name and valueType all agree, with Objects.equals treating two
     * null names or two null types as equal.
     */
    public boolean equals(UAFTag uafTag){
        return uafTag != null && id == uafTag.id && Objects.equals(name, uafTag.name) && Objects.equals(valueType, uafTag.valueType);
    }

    public short getId(){
        return this.id;
    }

    @Override
    public String toString(){
        // Prints the id in decimal, for example TAG_KEYHANDLE(10241) for 0x2801; a tag built from
        // an unregistered id prints null as its name.
        return this.name + "(" + this.id + ")";
    }

    /**
     * Used by the TLV decoder with the 16-bit tag cast to short; the first registry entry in name
     * order with an equal id supplies name and valueType, and an unknown id leaves both null.
     */
    public UAFTag(short id){
        this.id = id;

        UAFTag tag = null;

        for(Iterator i = registry.iterator(); i.hasNext();){
            UAFTag t = (UAFTag)i.next();

            if(t.getId() == id){
                tag = t;

                break;
            }
        }

        if(tag != null){
            this.name = tag.name;
            this.valueType = tag.valueType;
        }
    }

    /**
     * Copies its arguments with no registry lookup and no upper-casing, which is how the static
     * block creates the canonical entries.
     */
    public UAFTag(String name, short id, Class valueType){
        super();

        this.name = name;
        this.id = id;
        this.valueType = valueType;
    }
}
