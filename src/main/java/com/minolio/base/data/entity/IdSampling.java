package com.minolio.base.data.entity;

/**
 * Reply data of the ID sampling query (/api/comm/targeting/idSampling.ssg). No field of it is
 * read by the app yet.
 */
public class IdSampling {
}
