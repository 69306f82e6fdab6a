package com.minolio.base.presentation.malltemplate.outlet;

import unnamed.LoadingView;
import unnamed.NetworkErrorListView;
import unnamed.StickyTabListener;

/**
 * The outlet plan shop list as its presenter sees it: an endless list with sticky category tabs
 * and a loading view. (unnamed.PlanShopView is the common plan shop screen, whose category filter
 * is not a tab row.)
 */
public interface PlanShopView extends StickyTabListener, LoadingView, NetworkErrorListView {
}
