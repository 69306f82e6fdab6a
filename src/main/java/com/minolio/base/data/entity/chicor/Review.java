/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.minolio.base.data.entity.chicor;

public class Review {
}
