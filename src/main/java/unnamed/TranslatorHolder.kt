package unnamed

/**
 * 목록 아이템 변환기 목록을 보관합니다.
 * */
class TranslatorHolder(
    val translators: List<ListItemTranslator>
)
