/*
 * Maps a sorting-tab section into tab UI data, with one DisplayCategoryTabUiData per non-null
 * category. Each tab carries the section's colors and its source item. The tabs are wrapped in a
 * TabSectionUiData with the all-button flag, the title color, the main title and the source
 * section.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.tab.TTabDiData
import unnamed.CategoryContainer.DisplayCategoryTabUiData

fun getTEmSortingTabUiData(data: TTabDiData.EmSorting?): TabSectionUiData? =
    data
        ?.takeIf {
            // A null section, a null category list or an empty list all stop here, so the function
            // returns null instead of a section with no tabs.
            it.dispCtgList?.isNullOrEmpty() == false
        }
        ?.let { emSorting ->
            ArrayList<DisplayCategoryTabUiData>()
                .also { tabList ->
                    // First activated category is selected, falling back to the first tab
                    val selectedIndex = emSorting.dispCtgList
                        ?.indexOfFirst { item ->
                            item?.isActivated?.toBoolean() == true
                        }?.let { index ->
                            if (index == -1) 0 else index
                        }

                    // Null entries make no tab, but index still counts them, so it stays aligned
                    // with selectedIndex; for example, with activated flags [no, yes, yes] only
                    // the tab at index 1 is selected, and with none activated the tab at index 0
                    // is.
                    emSorting.dispCtgList?.forEachIndexed { index, item ->
                        item?.let { value ->
                            val bgColor = emSorting.bakgrndColrCdVal.toColorIntOrNull()
                            val titleColor = emSorting.titleColrCdVal.toColorIntOrNull()
                            // With a non-empty description the tab shows the name and the
                            // description on two lines, for example "Shoes\nNew in"; otherwise it
                            // shows the name alone.
                            val tabName = item.dispCtgDesc.let { description ->
                                if (description.isNullOrEmpty()) {
                                    item.dispCtgNm?.orEmpty().orEmpty()
                                } else {
                                    "${item.dispCtgNm.orEmpty()}\n${item.dispCtgDesc}"
                                }
                            }

                            DisplayCategoryTabUiData(
                                tabName,
                                bgColor,
                                titleColor,
                                value
                            ).also { selectableTabData ->
                                selectableTabData.isSelected =
                                    (selectedIndex != null && index == selectedIndex)
                                tabList.add(selectableTabData)
                            }
                        }
                    }

                }
                .let { tabList ->
                    TabSectionUiData(
                        tabList,
                        emSorting.allBtnYn.isTrueY(),
                        emSorting.titleColrCdVal.toColorIntOrNull(),
                        emSorting.maiTitleNm1.orEmpty(),
                        emSorting
                    )
                }
        }
