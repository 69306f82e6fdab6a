package com.minolio.base.data.entity;

/**
 * Reply data of the purchased-item query (/api/category/datas/myPurchItem). No field of it is
 * read by the app yet.
 */
public class MyPurchItem {
}
