/*
 * Declares an empty class with no properties, constructor arguments or members.
 */
package com.minolio.feature.nontemplate.memo.data.entity

class MemoNoteSyncData
