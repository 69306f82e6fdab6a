/*
 * Wraps a non-null list of sibling categories.
 */
package com.minolio.feature.category.data.entity

import com.minolio.base.data.entity.category.SiblingCtg

import java.util.ArrayList

class CategoryNavData (
    val siblingsList: ArrayList<SiblingCtg>
)
