package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * A site's extra menu (SiteList.plusMenu and additionalMenuList), kept as it came from the common menu.
 */
public class PlusMenu implements Serializable {
}
