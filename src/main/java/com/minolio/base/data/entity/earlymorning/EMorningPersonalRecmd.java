/*
 * Wraps one personalized recommendation, made of a banner with items, together with a String
 * hasNext flag.
 */
package com.minolio.base.data.entity.earlymorning;

public class EMorningPersonalRecmd {

    public EMorningPersonalRecmdItem personalized;

    public String hasNext;

    public String getHasNext() {
        return hasNext;
    }

    public EMorningPersonalRecmdItem getPersonalized() {
        return personalized;
    }
}
