package com.minolio.base.data.entity;

/**
 * App-start part of the launch info3 response: the subscription auth value that is kept in the
 * preferences at every start.
 */
public class Info3AppStart {

    public String subsAuth;

    public String getSubsAuth() {
        return subsAuth;
    }
}
