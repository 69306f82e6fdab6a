package com.minolio.base.presentation;

import unnamed.PageTabListener;
import unnamed.RecyclerViewProvider;

/**
 * Base of the mall screens under the bottom bar that don't load a list of their own but hold the
 * pages that do (one child screen per tab, each loading its data once it is shown). As a page of
 * the bottom bar it hears the bar's tab selection and top clicks, and gives the list of its
 * current page as its scroll target.
 */
public abstract class LazyLoadingControlFragment extends MallBottomInspectionFragment
        implements PageTabListener, RecyclerViewProvider {
}
