package com.minolio.base.data.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Ids of one kind of page (type, e.g. "brandshop") that a site opens on the web instead of the
 * native screen (SiteList.noNativeList).
 */
public class NoNativeList implements Serializable {

    public String type;

    public ArrayList<String> list;

    public String getType() {
        return type;
    }

    public ArrayList<String> getList() {
        return list;
    }
}
