package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * One stack menu of a site (SiteList.stackMenuList), kept as it came from the common menu.
 */
public class StackMenuList implements Serializable {
}
