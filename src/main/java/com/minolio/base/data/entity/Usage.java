package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * Which of a site's services are in use (SiteList.usage), kept as it came from the common menu.
 */
public class Usage implements Serializable {
}
