package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * One entry of CommonMenu's memberMenuList. The app reads none of its fields, so none are mapped;
 * Gson skips the entry's JSON members and the list only keeps its size.
 */
public class MemberMenuList implements Serializable {
}
