package unnamed

import com.environs.SsgApplication
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

/**
 * 클라이언트 모듈 로컬 샘플용 DI 클래스 목록을 제어하기 위한 로더 클래스입니다.
 * assets/client_module_units.json 파일의 데이터 중 새로 추가된 타입만 데이터 리스트의 최상단에 추가합니다.
 *
 * 이 클래스는 서버 API를 호출하지 않으며, assets 파일의 JSON 리스트와 기존 리스트를 비교하여 순수하게 로컬 데이터를 병합합니다.
 */
class ClientModuleUnitLoader(
    register: (SsgRuntimeTypeAdapterFactory<BaseClientModuleItemDiData>) -> Unit
) {
    /**
     * "unitType" is the JSON field used to pick the subtype of each unit.
     */
    private val typeAdapterFactory =
        SsgRuntimeTypeAdapterFactory.of(
            BaseClientModuleItemDiData::class.java,
            "unitType",
            true
        ).apply(register)

    /**
     * 로컬 assets/client_module_units.json 파일을 명시적으로 읽어 새로운 타입의 데이터를 최상단에 추가합니다.
     */
    fun addLocalUnits(
        moduleDataList: ArrayList<out BaseClientModuleItemDiData>?
    ) {
        // This is the same list object. The filter below is evaluated before anything is inserted
        // into it. Gson builds it as a plain ArrayList, so units of any subtype can be inserted.
        @Suppress("UNCHECKED_CAST")
        val priorityList = moduleDataList as ArrayList<BaseClientModuleItemDiData>?

        try {
            // 1) 로컬 asset JSON 읽기
            val jsonFileName = "client_module_units.json"
            val assetManager = SsgApplication.sActivityContext.assets

            // A missing or unreadable asset throws here, and the catch below ignores it silently.
            val unitsJson = assetManager.open(jsonFileName)
                .bufferedReader()
                .use { it.readText() }

            // 2) Gson 구성
            val gson =
                GsonBuilder()
                    .registerTypeAdapterFactory(typeAdapterFactory)
                    .registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory())
                    .create()

            // 3) 로컬 JSON 파싱
            val listType = object : TypeToken<ArrayList<BaseClientModuleItemDiData>>() {}.type
            val localDiData = gson.fromJson<ArrayList<BaseClientModuleItemDiData>>(unitsJson, listType)

            // 4) 새로 추가된 로컬 데이터만 필터링
            // - priorityList에 없는 unitType만 추가
            // - BaseClientModuleItemDiData 자체는 제외
            val newLocalUnits =
                localDiData.filter { localUnit ->
                    !priorityList.contains {
                        // Units are matched by unitType only. Duplicates inside the asset file are
                        // not removed from each other.
                        localUnit.isSameUnitType(it)
                    } && localUnit::class.java.name != BaseClientModuleItemDiData::class.java.name
                }

            // 5) 최상단에 추가
            priorityList?.addAll(0, newLocalUnits)

            // The toast shows only when at least one unit was added. For units A and B its second
            // line reads "A, B".
            if (newLocalUnits.isNotEmpty()) {
                val message =
                    buildString {
                        appendLine("현재 추가된 로컬 데이터 UnitType: ")
                        newLocalUnits.forEachIndexed { index, unit ->
                            if (index > 0) append(", ")
                            append(unit.unitType)
                        }
                    }
                ToastUtil.show(message)
            }
        } catch (e: Exception) {
            // 로컬 파일이 없거나 읽을 수 없으면 무시
        }
    }

    companion object {
        /**
         * Two items count as the same unit when their unitType values are equal, whatever their
         * other fields.
         */
        fun BaseClientModuleItemDiData.isSameUnitType(
            diData: BaseClientModuleItemDiData
        ) = this.unitType == diData.unitType
    }
}
