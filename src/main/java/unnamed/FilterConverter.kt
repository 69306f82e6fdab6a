package unnamed

import com.minolio.feature.legacy.data.entity.FilterList

/** Filter values built from text the user typed. */
object FilterConverter {

    /**
     * A research word as a filter value: its name is the word (the search sends the names of the
     * research list), its value the typo-correction flag it was searched with ("Y" or "N").
     */
    @JvmStatic
    fun convertFilterList(name: String, value: String): FilterList = FilterList().apply {
        this.name = name
        this.value = value
    }
}
