/*
 * Carries a single push-receive flag string and can be sent through Java serialization.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;

public class UpdatePushStatusData implements Serializable {

    /**
     * A fixed serialVersionUID stops Java serialization from rejecting stored data after the class
     * is recompiled.
     */
    private static final long serialVersionUID = -956124864707766789L;


    private String push_rcv_yn;

    public String getPush_rcv_yn() {
        return push_rcv_yn;
    }

    public void setPush_rcv_yn(String push_rcv_yn) {
        this.push_rcv_yn = push_rcv_yn;
    }


}
