/*
 * Defines the selectable options for a search test module. The unit and store types implement
 * GlobalSpinner.SpinnerItem by exposing dispTxt. ModuleSampleData attaches a preset group of
 * option strings to each store type. getValue is the only lookup from a store type to its preset.
 */
package com.minolio.feature.test.module.entity

import com.tool.spinner.GlobalSpinner

class TestModuleSearch {

    sealed class ModuleUnitType(override val dispTxt: String?) : GlobalSpinner.SpinnerItem {
        object SearchBar : ModuleUnitType("검색창, SEARCH_BAR")
        object SearchButton : ModuleUnitType("검색버튼, BTN_SEARCH")
        companion object {
            /**
             * Each call builds a new mutable list, in the order SearchBar then SearchButton, so
             * callers can reorder or trim it without affecting other calls.
             */
            fun values() = mutableListOf<ModuleUnitType>(SearchBar, SearchButton)
        }
    }

    sealed class ModuleStoreType(override val dispTxt: String?) : GlobalSpinner.SpinnerItem {
        object Custom : ModuleStoreType("직접입력")
        object Emart : ModuleStoreType("바로도착")
        object Morning : ModuleStoreType("새벽배송")
        object Traders : ModuleStoreType("도매클럽")
        object OneDay : ModuleStoreType("1DAY배송")
        object Single : ModuleStoreType("한빛통닭")
        companion object {
            /**
             * Custom is listed first, and getValue has no preset of its own for it.
             */
            fun values() = mutableListOf<ModuleStoreType>(Custom, Emart, Morning, Traders, OneDay, Single)
        }
    }

    /**
     * The private constructor limits instances to the nested objects. optnVal4 joins a label and a
     * hex colour with '^', for example "도매클럽^#02BD56".
     */
    sealed class ModuleSampleData private constructor(val moduleStoreType: ModuleStoreType, val optnVal1 : String, val optnVal2: String, val optnVal4: String, val optnVal5: String) {
        object Emart : ModuleSampleData(ModuleStoreType.Emart, "dvstore_morning", "오직, 한빛몰 바로도착만!", "바로도착^#FF6A26", "/shpptype?site=6001")
        object Morning : ModuleSampleData(ModuleStoreType.Morning, "dvstore_morning", "오직, 새벽배송만!", "새벽배송^#8097AF", "/shpptype?site=7009")
        object Traders : ModuleSampleData(ModuleStoreType.Traders, "dvstore_morning", "오직 도매클럽 바로도착만", "도매클럽^#02BD56", "/shpptype?site=6002")
        object OneDay : ModuleSampleData(ModuleStoreType.OneDay, "dvstore_morning", "오직, 한빛몰 바로도착만!", "1DAY배송^#A57C58", "/shpptype?site=6001")
        object Single : ModuleSampleData(ModuleStoreType.Single, "dvstore_morning", "오직, 한빛몰 바로도착만!", "한빛통닭^#FF6A26", "/shpptype?site=6001")
        /**
         * Empty pairs Custom with blank strings and is what getValue falls back to.
         */
        object Empty : ModuleSampleData(ModuleStoreType.Custom, "", "", "", "")

        /**
         * The objects are singletons, so assigning this on one, such as Morning, changes it for
         * every holder of that object. It starts as true and may be set to null.
         */
        var useGnbYn: Boolean? = true

        companion object {

            /**
             * Matches by subtype, so null and Custom both reach else and yield Empty. For example,
             * getValue(ModuleStoreType.Traders) returns Traders, whose optnVal5 is
             * "/shpptype?site=6002".
             */
            fun getValue(type: ModuleStoreType?): ModuleSampleData {
                return when(type) {
                    is ModuleStoreType.Emart -> {
                        Emart
                    }
                    is ModuleStoreType.Morning -> {
                        Morning
                    }
                    is ModuleStoreType.Traders -> {
                        Traders
                    }
                    is ModuleStoreType.OneDay -> {
                        OneDay
                    }
                    is ModuleStoreType.Single -> {
                        Single
                    }
                    else -> Empty
                }
            }
        }
    }
}
