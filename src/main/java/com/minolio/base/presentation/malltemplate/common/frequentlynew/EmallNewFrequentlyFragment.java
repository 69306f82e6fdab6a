/*
 * Declares a NewFrequentlyFragment subclass that adds no members of its own.
 */
package com.minolio.base.presentation.malltemplate.common.frequentlynew;

public class EmallNewFrequentlyFragment extends NewFrequentlyFragment {
}
