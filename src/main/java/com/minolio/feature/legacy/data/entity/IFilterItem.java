/*
 * Identity contract for filter options: key, id and display name.
 */
package com.minolio.feature.legacy.data.entity;

public interface IFilterItem {
	String getKey();
	String getId();
	String getItemName();
}
