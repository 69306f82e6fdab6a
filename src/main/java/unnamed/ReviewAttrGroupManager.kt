/*
 * Keeps a memory cache of review attribute groups in a map keyed by group code, and serves the
 * review screen's list building, validation and request body. The create methods first cache each
 * common group through cacheCommonGroup, with its selection lists emptied, and then build list
 * items. Selections come back through updateAttr and the two updateCustomInfo methods, which only
 * change groups already in the cache, so a create call for a code must come before updates for it.
 * getAttrGrpMissingMsg and getRequiredMissingMsg check the cached selections for missing or
 * invalid input, and getAttrGrpParameter turns them into a Gson JsonArray.
 */
package unnamed

import android.text.TextUtils
import com.environs.SsgApplication
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.minolio.feature.product.review.data.entity.CustFitInfoAttr
import com.minolio.feature.product.review.data.entity.ReviewAttrGrpList
import com.minolio.feature.product.review.data.entity.ReviewCommonGrp
import com.minolio.feature.product.review.data.entity.ReviewCustomInfoAttrGrp
import com.minolio.feature.product.review.data.entity.ReviewRecomAttrList
import unnamed.CompareField as ComparisonTarget

class ReviewAttrGroupManager {
    /**
     * Written only by cacheCommonGroup under the group code. HashMap iteration order is
     * unspecified, so the order of the request array and which alert is found first follow the
     * hash order, not the order of insertion.
     */
    @JvmField
    val groups = hashMapOf<String, ReviewAttrGroupData>()

    /**
     * 키/발/체형: 사용자 입력
     */
    fun appendCustomInfoGroups(target: JsonArray, commonGrp: ReviewAttrGroupData) {
        // Writes one object with the group's ids and a list of its attribute groups. Each
        // attribute group is kept only if it has at least one entry.
        val custFitInfoAttrGroups = commonGrp.custFitInfoAttrGrp
        if (custFitInfoAttrGroups.isNullOrEmpty()) return
        val groupSet = JsonObject()
        groupSet.addProperty("stdCtgId", commonGrp.stdCtgId)
        groupSet.addProperty("recomAttrGrpCd", commonGrp.recomAttrGrpCd)
        groupSet.addProperty("custFitInfoId", commonGrp.custFitInfoId)
        groupSet.addProperty("custFitInfoTemplId", commonGrp.custFitInfoTemplId)
        val groupList = JsonArray()
        for (group in custFitInfoAttrGroups) {
            val jc = JsonObject()
            jc.addProperty("custFitInfoAttrGrpId", group.custFitInfoAttrGrpId)

            val key = JsonArray()
            val groupMember = group.custFitInfoAttr
            for (member in groupMember.orEmpty()) {
                val item = JsonObject()
                val attrId = member.custFitInfoAttrId
                if (!attrId.isNullOrEmpty()) item.addProperty("custFitInfoAttrId", member.custFitInfoAttrId)
                val attrTitle = member.custRegInfoCntt
                if (!attrTitle.isNullOrEmpty()) item.addProperty("custRegInfoCntt", member.custRegInfoCntt)

                // The item is added even when both fields were skipped, so an entry with neither
                // id nor text still counts as a member and becomes an empty object.
                key.add(item)
            }
            if (key.size() > 0) {
                jc.add("custFitInfoAttr", key)
                groupList.add(jc)
            }
        }
        // When no attribute group had entries, nothing is appended to target.
        if (groupList.size() > 0) {
            groupSet.add("custFitInfoAttrGrp", groupList)
            target.add(groupSet)
        }
    }

    /**
     * 평가: 추천속성
     */
    fun appendRecomAttrGroups(target: JsonArray, commonGrp: ReviewAttrGroupData) {
        // This local shadows the groups field. Only attribute groups with a non-empty
        // recomAttrList are written. Since cacheCommonGroup empties those lists, only groups that
        // updateAttr has filled appear here.
        val groups = commonGrp.attrGrpList
        if (groups.isNullOrEmpty()) return
        val groupSet = JsonObject()
        groupSet.addProperty("stdCtgId", commonGrp.stdCtgId)
        groupSet.addProperty("recomAttrGrpCd", commonGrp.recomAttrGrpCd)
        val groupList = JsonArray()
        for (group in groups) {
            val jc = JsonObject()
            jc.addProperty("recomAttrGrpId", group.recomAttrGrpId)
            val attributes = group.recomAttrList
            if (!attributes.isNullOrEmpty()) {
                val attr = JsonArray()
                for (att in attributes) {
                    val item = JsonObject()
                    item.addProperty("recomAttrId", att.recomAttrId)

                    // 사이즈: 직접 입력인경우 표시
                    if (TextUtils.equals(group.iptAttrYn, "Y")) {
                        item.addProperty("recomAttrNm", att.recomAttrNm)
                    }

                    attr.add(item)
                }

                if (attr.size() > 0) {
                    jc.add("recomAttrList", attr)
                    groupList.add(jc)
                }
            }
        }
        if (groupList.size() > 0) {
            groupSet.add("attrGrpList", groupList)
            target.add(groupSet)
        }
    }

    /**
     * 요즘 베스트템 - 추천속성 셋팅
     */
    fun initSelectedRecomAttrs(personal: ReviewRecomAttrState) {
        // selects is keyed by position in attrLists. For example, with four attributes where
        // positions 1 and 3 are selected, it holds {1: second, 3: fourth}. Entries that are
        // already in selects are kept.
        val attributes = personal.attrLists
        if (!attributes.isNullOrEmpty()) {
            var index = 0
            for (attr in attributes) {
                if (attr.isSelected) {
                    personal.selects[index] = attr
                }
                index++
            }

            // Copies all selects values into the cached group with the same id. Without a code, or
            // when that code was never cached, nothing in the cache changes.
            personal.recomAttrGrpCd?.let { group ->
                updateAttr(
                    group,
                    personal.recomAttrGrpId,
                    personal.selects.values
                )
            }
        }
    }

    /**
     * 공통: 키/발/체형
     */
    fun createAndSaveCustomInfoItems(commonGrp: ReviewCommonGrp?): ArrayList<ListItemData> {
        // save to temp.
        cacheCommonGroup(commonGrp)

        // The group is cached before any early return, so it is stored even when no items are
        // built. Items come in order: title 40, optional profile 41, one input per group 42 or 43,
        // optional detail 44, optional register 45.
        val items = arrayListOf<ListItemData>()
        commonGrp?.apply {
            if (recomAttrGrpCd.isNullOrEmpty()) return@apply
            custFitInfoAttrGrp?.let { groups ->
                if (groups.isEmpty()) return@apply
                var profile: ReviewCustomInfoProfileUiData? = null

                // 타이틀
                getReviewCustomInfoTitleUiData(this)?.apply {
                    items.add(ListItemData(40, this))
                }

                // (선택)가족 프로필(멀티타겟 지원일때)
                ReviewCustomInfoProfileMapper.getReviewCustomInfoProfileUiDataList(this)?.let {
                    // The first profile, if any, is passed to each input builder below.
                    profile = it.getOrNull(0)
                    // The profile list row appears only when multiple values are permitted and the
                    // first profile has a non-empty id.
                    if (StringUtils2.isTrueY(multiValPermitYn)) {
                        val profileId = profile?.profileId
                        if (!profileId.isNullOrEmpty()) {
                            items.add(ListItemData(41, it))
                        }
                    }
                }

                // 키/몸무게/사이즈 + (선택)모델명
                for (item in groups) {
                    // Layer inputs get view type 43, and all other inputs get 42.
                    getReviewCustomInfoInputUiData(item, profile)?.let {
                        items.add(
                            ListItemData(
                                if (it.inputType == ContentInput.LayerInput)
                                    43
                                else
                                    42,
                                it
                            )
                        )
                        // Only when a profile exists, the input's values are pushed into the
                        // cached "60" group. This is a no-op when no group with code "60" is
                        // cached.
                        profile?.let { _ ->
                            updateCustomInfo(it)
                        }
                    }
                }

                // (선택) 체형/스타일
                getReviewCustomInfoDetailInputUiData(this, profile)
                    ?.apply {
                        items.add(
                            ListItemData(
                                44,
                                this
                            )
                        )
                    }

                // (멀티타겟 지원시)가족 프로필 등록
                getReviewCustomInfoRegisterUiData(this)?.apply {
                    items.add(ListItemData(45, this))
                }
            }
        }

        return items
    }

    /**
     * 공통에 추천속성이 있으면 동적 생성
     */
    fun createAndSaveRecomItems(commonGrp: ReviewCommonGrp?): ArrayList<ListItemData> {
        // save to temp.
        cacheCommonGroup(commonGrp)

        // create ui data.
        val items = arrayListOf<ListItemData>()
        // Builds one item of type 24 that carries the whole common group. The group's preselected
        // attributes are written into the cache first.
        commonGrp?.apply {
            if (attrGrpList.isNullOrEmpty()) return@apply
            // set all selected attribute in this common group.
            markSelectedRecomAttrs(this)
            items.add(ListItemData(24, this))
        }

        return items
    }

    /**
     * 요즘 베스트템
     */
    fun createAndSaveSpecialRecomItems(commonGrp: ReviewCommonGrp?): ArrayList<ListItemData> {
        // save to temp.
        cacheCommonGroup(commonGrp)

        // create ui data.
        val items = arrayListOf<ListItemData>()
        commonGrp?.apply {
            // A null code stops here. The re-read on the next line only yields a non-null list for
            // the loop.
            if (attrGrpList.isNullOrEmpty() || recomAttrGrpCd == null) return@apply
            val groups = attrGrpList ?: return@apply
            // 빈 뷰
            items.add(ListItemData(115, null))
            for (g in groups) {
                val best = ReviewRecomAttrState()
                best.title = g.recomAttrGrpNm
                best.recomAttrGrpId = g.recomAttrGrpId
                best.recomAttrGrpCd = recomAttrGrpCd
                best.attrLists = g.recomAttrList
                // Falls back to 1 when the count is null or when toInt throws.
                best.maxSelectCount = try {
                    g.maxChoiPsblCnt?.toInt() ?: 1
                } catch (e: Exception) {
                    1
                }
                // Each group's preselected attributes reach the cache as its state is built.
                initSelectedRecomAttrs(best)
                items.add(
                    ListItemData(
                        38,
                        best
                    )
                )
            }

            items.add(ListItemData(18, 11))
        }

        return items
    }

    // 공통 그룹으로 부터 모든 attr 선택 정보 업데이트
    fun markSelectedRecomAttrs(commonGrp: ReviewCommonGrp) {
        // For each selected item, selects maps the group id to the current counter value, and
        // updateAttr replaces the cached list with that one item. If a group has several selected
        // items, the last one is what remains in the cache.
        val groups = commonGrp.attrGrpList
        if (groups.isNullOrEmpty()) return
        for (group in groups) {
            val items = group.recomAttrList
            var index = 0
            for (item in items) {
                if (item.isSelected) {
                    commonGrp.selects[group.recomAttrGrpId] = index
                    commonGrp.recomAttrGrpCd?.let { groupCd ->
                        updateAttr(groupCd, group.recomAttrGrpId, item)
                    }
                    continue
                }
                index++
            }
        }
    }

    // 커스텀 속성 그룹의 개별 뷰타입 예외처리
    fun getCustomInfoAttrAlert(attrGroup: ReviewCustomInfoAttrGrp): String? {
        // 필수 조건
        if (StringUtils2.isTrueY(attrGroup.mndtyYn) &&
            attrGroup.custFitInfoAttr.isNullOrEmpty()) {
            // A mandatory group with no entries fails before any format check.
            return SsgApplication.getContext().getString(
                R.string.product_review_custom_info_mandatory_alert,
                attrGroup.custFitInfoAttrGrpNm
            )
        }

        // 얘외처리 - 1. 자유 텍스트
        attrGroup.custFitInfoAttr?.let { attr ->
            val member = attr.getOrNull(0) ?: return null
            // Only the first entry's text is checked. Entries without text, such as layer
            // selections, pass.
            val attrTitle = member.custRegInfoCntt ?: return null

            // 별도 예외처리 필요(구분자(|), 그리고 글자수 제한 걸어요)
            attrTitle.split("|").apply {
                // The detail input stores its two parts joined by "|". For example, "slim|casual"
                // splits into two non-blank parts of at most 10 characters each, so it returns
                // null. "|casual" has a blank first part and returns the detail alert.
                return when {
                    // 사이즈([허리|발]) 입력의 경우 제한
                    size > 1 -> {
                        if (!this[0].isBlank() && this[0].length <= 10 &&
                            !this[1].isBlank() && this[1].length <= 10
                        ) null else {
                            SsgApplication.getContext().getString(
                                R.string.product_review_custom_info_detail_alert
                            )
                        }
                    }

                    else -> {
                        // The keyboard type text is only used inside the length messages.
                        val keyboardMsg = getKeyboardTypeMsg(attrGroup.permitCharTypeVal)
                        // A count that is missing, unparseable (default -1) or not positive turns
                        // off the length check. The range check below then decides the result.
                        val charCnt = StringUtils2.toIntDef(attrGroup.charCnt, -1).takeIf {
                            it > 0
                        }

                        charCnt?.let { count ->
                            // 글자 수 제한 표시
                            when (attrGroup.charCntCnstrCndtVal) {
                                // For example, with count 3 and "1234", the BELOW rule fails
                                // because 4 > 3. The EQUAL rule fails on any length other than 3.
                                ComparisonTarget.BELOW -> {
                                    // 특정 길이 이하만 입력 가능
                                    if (attrTitle.length > count) {
                                        return SsgApplication.getContext().getString(
                                            R.string.product_review_custom_info_text_count_alert_20,
                                            attrGroup.custFitInfoAttrGrpNm, keyboardMsg, count
                                        )
                                    }
                                }
                                ComparisonTarget.EQUAL -> {// 특정 길이로만 입력 가능
                                    if (attrTitle.length != count) {
                                        return SsgApplication.getContext().getString(
                                            R.string.product_review_custom_info_text_count_alert_30,
                                            attrGroup.custFitInfoAttrGrpNm, keyboardMsg, count
                                        )
                                    }
                                }
                            }
                        }

                        // 숫자 입력값 범위 체크
                        validateNumberRange(
                            attrTitle,
                            attrGroup.custFitInfoAttrGrpNm,
                            attrGroup.iptAttrUnitMinVal,
                            attrGroup.iptAttrUnitMaxVal
                        )
                    }
                }
            }
        }
        // Reached when there are no entries and the group is not mandatory.
        return null
    }

    fun validateNumberRange(
        input: String?,
        groupName: String?,
        min: String?,
        max: String?,
    ): String? {
        // Input that is not a plain integer skips the range check. For example, "170cm" returns
        // null.
        val number = input?.toIntOrNull() ?: return null
        val minNum = StringUtils2.toIntDef(min, -1)
        val maxNum = StringUtils2.toIntDef(max, -1)
        // The check runs only when both bounds parse, with -1 meaning absent. For example, min
        // "100", max "250" and input "260" returns the alert with the raw min and max strings.
        if (minNum != -1 && maxNum != -1) {
            if (number < minNum || number > maxNum) {
                // 입력 가능한 숫자 범위 초과
                return SsgApplication.getContext().getString(
                    R.string.product_review_custom_info_number_alert,
                    groupName, min, max
                )
            }
        }
        return null
    }

    /**
     * Any type other than NumberQualifier.NUMBER, including null, gives the character keyboard
     * text.
     */
    fun getKeyboardTypeMsg(type: String?): String {
        return SsgApplication.getContext().getString(
            when (type) {
                NumberQualifier.NUMBER -> {
                    R.string.product_review_custom_info_keyboard_number
                }

                else -> {
                    R.string.product_review_custom_info_keyboard_character
                }
            }
        )
    }

    /**
     * With a null argument each key is compared with itself, so every cached group is checked.
     * With an argument, only the key equal to it can match. Returns the first message found; ""
     * means nothing is missing.
     */
    fun getAttrGrpMissingMsg(attrGroup: String?): String {
        if (groups.keys.isEmpty()) return ""
        for (key in groups.keys) {
            val attr = groups[key]
            val compare = attrGroup ?: key
            when {
                // 평가: 사이즈/색상
                isGroupCodeMatch(key, compare, "20") || isGroupCodeMatch(key, compare, "52") -> {
                    if (attr != null && attr.isMandatory) {
                        val groups = attr.attrGrpList
                        if (groups.isNullOrEmpty()) {
                            return attr.alertMsg
                        } else {
                            for (group in groups) {
                                // 평가: 사이즈/색상 - 선택 된 정보가 없는 경우
                                if (group.recomAttrList.size == 0) {
                                    return attr.alertMsg
                                }
                            }
                        }
                    }
                }

                // 공통: 키/발/체형
                isGroupCodeMatch(key, compare, "60") -> {
                    // This continue moves on to the next key.
                    if (attr == null) continue
                    val groups = attr.custFitInfoAttrGrp
                    groups?.let {
                        for (group in it) {
                            val validate = getCustomInfoAttrAlert(group) ?: continue
                            // 값 검증 실패시 메시지
                            return validate
                        }
                    }
                }
            }
        }

        return ""
    }

    /**
     * Both appenders run for every cached group. Each writes only when its own list has content,
     * so one group adds zero, one or two objects.
     */
    fun getAttrGrpParameter(): JsonArray {
        val recomGroupArray = JsonArray()
        if (groups.keys.isEmpty()) return recomGroupArray
        for (key in groups.keys) {
            val attr = groups[key] ?: continue

            // 평가에 추천속성 포함
            appendRecomAttrGroups(recomGroupArray, attr)

            // 평가에 키/발/체형 포함
            appendCustomInfoGroups(recomGroupArray, attr)
        }
        return recomGroupArray
    }

    /**
     * 평가/요즘베스트템
     */
    fun getRequiredMissingMsg(): String {
        // Returns the same result as getAttrGrpMissingMsg(null).
        return getAttrGrpMissingMsg(null).takeIf { it.isNotEmpty() } ?: ""
    }

    fun isGroupCodeMatch(attrGrpCd: String?, attrGroupCopy: String?, compare: String): Boolean {
        // True only when both arguments equal compare.
        return attrGrpCd == compare && attrGroupCopy == compare
    }

    //region ui data
    /**
     * 메모리 캐시
     */
    fun cacheCommonGroup(commonGrp: ReviewCommonGrp?) {
        commonGrp?.apply {
            // A group without a code is not cached, and this returns from the whole method.
            if (recomAttrGrpCd.isNullOrEmpty()) return
            // The cache keeps the group's structure with empty selection lists: a missing alert
            // message or code becomes "", and missing lists become empty ones. Selections are
            // added later by updateAttr and updateCustomInfo.
            val processed = ReviewAttrGroupData(
                title,
                alertMsg ?: "",
                recomAttrGrpCd ?: "",
                stdCtgId,
                viewType,
                mandatory,
                attrGrpList?.map {
                    // Each attribute group is stored as a copy() whose recomAttrList is a new
                    // empty list.
                    return@map it.copy(recomAttrList = arrayListOf())
                } as ArrayList? ?: arrayListOf(),
                custFitInfoId,
                custFitInfoTemplId,
                custFitInfoAttrGrp?.map {
                    return@map it.copy().apply { this.custFitInfoAttr = arrayListOf() }
                } as ArrayList? ?: arrayListOf()
            )
            // Replaces any earlier entry with the same code, together with the selections stored
            // in it.
            groups[processed.recomAttrGrpCd] = processed
        }
    }

    /**
     * True when any cached custom group has an entry, except a direct-input group whose first
     * entry has neither name nor text.
     */
    fun isExistCustomInfoAttrData(): Boolean {
        val commonGrp = groups.values
        for (attr in commonGrp) {
            val customInfoGroups = attr.custFitInfoAttrGrp ?: continue
            for (custom in customInfoGroups) {
                // 속성값이 입력된 경우
                if (custom.custFitInfoAttr.isNullOrEmpty()) continue
                // The list is non-null at this point, so the let result equals the inner test and
                // is never null.
                if (StringUtils2.isTrueY(custom.iptAttrYn) && custom.custFitInfoAttr?.let {
                        it.getOrNull(0)?.custFitInfoAttrNm.isNullOrEmpty() && it.getOrNull(0)?.custRegInfoCntt.isNullOrEmpty()
                    } != false) continue
                return true
            }
        }

        return false
    }

    /**
     * True when any cached attribute group holds a selection, except a direct-input group whose
     * first entry has no name.
     */
    fun isExistInputAttrData(): Boolean {
        val commonGrp = groups.values
        for (attr in commonGrp) {
            val items = attr.attrGrpList
            for (item in items) {
                // 속성값이 입력된 경우
                if (item.recomAttrList.isNullOrEmpty()) continue
                if (TextUtils.equals(item.iptAttrYn, "Y") &&
                    item.recomAttrList[0].recomAttrNm.isNullOrEmpty()
                ) continue
                return true
            }
        }

        return false
    }

    /**
     * Handles only the first attribute group whose id matches, or simply the first group when the
     * id is null or empty. It then returns, so later groups stay as they are.
     */
    fun updateAttr(recomAttrGrpCd: String?, recomAttrGrpId: String?, obj: Any?) {
        // Codes that are not cached are ignored.
        val groupData = groups[recomAttrGrpCd] ?: return
        val items = groupData.attrGrpList.takeIf { groupData.attrGrpList.isNotEmpty() }
        items?.let {
            for (group in it) {
                if (!recomAttrGrpId.isNullOrEmpty() && group.recomAttrGrpId != recomAttrGrpId) continue
                val items = group.recomAttrList.apply {
                    // The list is cleared before the type check, so an obj of any other type
                    // leaves it empty.
                    clear()
                }
                when (obj) {
                    is ReviewRecomAttrList -> {
                        items.add(obj)
                        return
                    }

                    is Collection<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        obj as Collection<ReviewRecomAttrList>
                        items.addAll(obj)
                        return
                    }

                    is ReviewPersonalInputUiData -> {
                        // A new entry is built from the input's id and name only.
                        items.add(
                            ReviewRecomAttrList().apply {
                                recomAttrId = obj.recomAttrList.recomAttrId
                                recomAttrNm = obj.recomAttrList.recomAttrNm
                            })
                    }
                }
                return
            }
        }
    }

    // 맞춤 속성 - 텍스트, 레이어 업데이트
    fun updateCustomInfo(data: ReviewCustomInfoInputUiData) {
        // Only changes the attribute group with a matching id inside the cached "60" group.
        val attr = groups.getOrDefault("60", null) ?: return
        val items = attr.custFitInfoAttrGrp.takeIf {
            !it.isNullOrEmpty()
        } ?: return
        val group = items.find {
            it.custFitInfoAttrGrpId == data.attrGroupId
        }
        group?.let {
            // Entered text takes precedence. A non-empty text becomes one text entry, and
            // otherwise each selected layer becomes one entry. With neither, the list stays empty,
            // which a mandatory group later reports as missing.
            it.custFitInfoAttr = arrayListOf()
            if (!data.enteredText.isNullOrEmpty()) {
                // 텍스트
                it.custFitInfoAttr?.add(
                    CustFitInfoAttr(
                        custFitInfoAttrId = null,
                        custRegInfoCntt = data.enteredText
                    )
                )
                return
            }

            data.selectedAttr.let { layers ->
                for (item in layers) {
                    // 레이어
                    it.custFitInfoAttr?.add(
                        CustFitInfoAttr(
                            custFitInfoAttrId = item.layerAttrId,
                            custFitInfoAttrNm = item.layerAttrName
                        )
                    )
                }
            }
        }
    }

    // 스타일 정보(핏/옷차림)
    fun updateCustomInfo(data: ReviewCustomInfoDetailInputUiData) {
        // The matching attribute group is removed, and a rebuilt one is appended at the end of the
        // list, so its position changes.
        val attr = groups.getOrDefault("60", null) ?: return
        val items = attr.custFitInfoAttrGrp.takeIf {
            !it.isNullOrEmpty()
        } ?: return
        val group = items.find {
            it.custFitInfoAttrGrpId == data.attrGroupId
        }
        group?.let {
            items.remove(group)
        }

        val detailGroup = ReviewCustomInfoAttrGrp().apply {
            mndtyYn = data.mndtyYn
            custFitInfoAttrGrpId = data.attrGroupId
            custFitInfoAttrGrpNm = data.attrGroupName

            // When both inputs are empty, the group is added without setting custFitInfoAttr.
            if (data.input1?.enteredText.isNullOrEmpty() && data.input2?.enteredText.isNullOrEmpty()) {
                // 핏과 옷차림 모두 미선택한 경우
                items.add(this)
                return
            }

            val inputs = arrayListOf<CustFitInfoAttr>()
            // For example, "slim" and an empty second input give "slim|". getCustomInfoAttrAlert
            // then splits this into "slim" and "" and, because the second part is blank, returns
            // the detail alert.
            val detail = "${data.input1?.enteredText ?: ""}|${data.input2?.enteredText ?: ""}"
            // 핏과 / 구분하여 둘중에 하나만 선택한 경우 포함
            inputs.add(
                CustFitInfoAttr(custFitInfoAttrId = null, custRegInfoCntt = detail)
            )
            custFitInfoAttr = inputs
            items.add(this)
        }
    }
}
//endregion
