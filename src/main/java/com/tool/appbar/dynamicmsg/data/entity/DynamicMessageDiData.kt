/*
 * Message payload: a type string plus optional snack-bar and bottom-sheet content.
 */
package com.tool.appbar.dynamicmsg.data.entity

data class DynamicMessageDiData(
    val type: String?,
    val snackBar: DynamicMessageSnackBarDiData?,
    val bottomSheet: DynamicMessageBottomSheetDiData?,
)
