/*
 * Holds a pair of price bounds, fixed at construction both as Double values and as display
 * strings, and offers it as a filter item with a null id and key.
 */
package com.minolio.feature.legacy.data.entity;

public class SearchDetailPrice implements Cloneable, IFilterItem {

	Double minPrice, maxPrice;
	String minPriceString, maxPriceString;
	
	public SearchDetailPrice(Double minPrice, Double maxPrice, String minPriceString, String maxPriceString) {
		this.minPrice = minPrice;
		this.maxPrice = maxPrice;
		this.minPriceString = minPriceString;
		this.maxPriceString = maxPriceString;
	}
	
	public Object clone() throws CloneNotSupportedException{
		return super.clone();
	}
	
	public Double getMaxPrice() {
		return maxPrice;
	}
	public String getMaxPriceString() {
		return maxPriceString;
	}
	public Double getMinPrice() {
		return minPrice;
	}
	public String getMinPriceString() {
		return minPriceString;
	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public String getItemName() {
		// Joins the two strings with "~", e.g. "1000" and "5000" give "1000~5000"; a null string
		// appears as "null".
		return minPriceString + "~" + maxPriceString;
	}

	@Override
	public String getKey() {
		return null;
	}
}
