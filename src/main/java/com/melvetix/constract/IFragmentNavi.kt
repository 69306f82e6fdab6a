package com.melvetix.constract

/**
 * A page that brings itself up to date when navigation (a menu or pager change) shows it again.
 */
interface IFragmentNavi {
    fun onUpdateFromNav()
}
