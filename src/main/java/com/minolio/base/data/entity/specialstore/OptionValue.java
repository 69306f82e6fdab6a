package com.minolio.base.data.entity.specialstore;

import java.io.Serializable;

/**
 * One store option as the server sends it: up to four string slots whose meaning depends on the
 * option (e.g. navi's value1 is the navigation type code, logo's value2 the title text).
 */
public class OptionValue implements Serializable {
    public String value1;
    public String value2;

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }
}
