/*
 * Inherits all behavior from NewFrequentlyFragment, and its log tag uses this subclass's name.
 */
package com.minolio.base.presentation.malltemplate.common.frequentlynew;

public class TradersNewFrequentlyFragment extends NewFrequentlyFragment {

}
