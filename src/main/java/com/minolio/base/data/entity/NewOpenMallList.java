package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * One newly opened mall that a site promotes in its left menu (SiteList.newOpenMallList); the menu shows the entry as it came.
 */
public class NewOpenMallList implements Serializable {
}
