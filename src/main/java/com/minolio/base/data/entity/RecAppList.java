package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * One recommended app of a site (SiteList.recAppList), kept as it came from the common menu.
 */
public class RecAppList implements Serializable {
}
