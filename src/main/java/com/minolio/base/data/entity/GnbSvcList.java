package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * One entry of the device-token reply's gnb_svc_list. No field of it is read by the app yet; it is
 * kept Serializable because DeviceToken is.
 */
public class GnbSvcList implements Serializable {
    private static final long serialVersionUID = 1L;
}
