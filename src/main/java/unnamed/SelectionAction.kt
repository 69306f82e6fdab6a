/*
 * Sealed set of selection events raised by deal and option pickers; each variant carries the
 * index, depth or group plus the chosen item a handler needs. Most variants replace the generated
 * toString with a label that differs from the class name, and restate equals and hashCode over the
 * same fields.
 */
package unnamed

sealed class SelectionAction {
    /**
     * Equality and hash use only index and select.
     */
    data class DealOptionClick(
        val index: Int,
        val select: DealSelectBoxOptionItem,
    ) : SelectionAction() {
        override fun toString(): String {
            return "DealOptionClicked(index=$index, select=$select)"
        }

        /**
         * The is-check rejects every other variant, so a DealOptionClick never equals another
         * class even with matching fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DealOptionClick) return false

            if (index != other.index) return false
            if (select != other.select) return false

            return true
        }

        override fun hashCode(): Int {
            var result = index.hashCode()
            // Example: index 2 and a select hashing to 5 give 31 * 2 + 5 = 67.
            result = 31 * result + select.hashCode()
            return result
        }
    }

    /**
     * Keeps the generated equals and hashCode, so openOptionBar and bSelectedByUser take part in
     * comparisons; two clicks differing only in the lambda can compare unequal.
     */
    data class DealProductClick(
        val group: DealOptionGroupUiData,
        val select: DealSelectBoxOptionItem,
        val bSelectedByUser: Boolean,
        val openOptionBar: Producer<Unit> = Producer {},
    ) : SelectionAction() {

        // Output starts with DealProductClicked rather than the class name.
        override fun toString(): String {
            return "DealProductClicked(group=$group, select=$select, bSelectedByUser=$bSelectedByUser, openOptionBar=$openOptionBar)"
        }
    }

    /**
     * Equality covers group and select, in that order for hashing.
     */
    data class UpdateOptionAction(
        val group: OptionGroupUiData,
        val select: BaseOptionItem,
    ) : SelectionAction() {
        override fun toString(): String {
            return "UpdateOption(group=$group, select=$select)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateOptionAction) return false

            if (group != other.group) return false
            if (select != other.select) return false

            return true
        }

        override fun hashCode(): Int {
            var result = group.hashCode()
            result = 31 * result + select.hashCode()
            return result
        }
    }

    /**
     * Same fields and equality as UpdateOptionAction, but the is-check keeps the two variants
     * unequal even when group and select match.
     */
    data class SelectHopeOptionAction(
        val group: OptionGroupUiData,
        val select: BaseOptionItem,
    ) : SelectionAction() {
        override fun toString(): String {
            return "SelectHopeOption(group=$group, select=$select)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectHopeOptionAction) return false

            if (group != other.group) return false
            if (select != other.select) return false

            return true
        }

        override fun hashCode(): Int {
            var result = group.hashCode()
            result = 31 * result + select.hashCode()
            return result
        }
    }

    /**
     * Identified by depth rather than by a group.
     */
    data class SelectCmptOptionAction(
        val depth: Int,
        val select: BaseOptionItem,
    ) : SelectionAction() {

        override fun toString(): String {
            return "SelectCmptOption(depth=$depth, select=$select)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectCmptOptionAction) return false

            if (depth != other.depth) return false
            if (select != other.select) return false

            return true
        }

        override fun hashCode(): Int {
            // An Int's hashCode is its value, so starting from depth matches the index.hashCode()
            // start used elsewhere.
            var result = depth
            result = 31 * result + select.hashCode()
            return result
        }

    }

    /**
     * Shares SelectCmptOptionAction's fields and hash formula, so equal-field instances of both
     * collide in hash yet stay unequal.
     */
    data class OptionClick(
        val depth: Int,
        val select: BaseOptionItem,
    ) : SelectionAction() {
        override fun toString(): String {
            return "OptionClicked(depth=$depth, select=$select)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OptionClick) return false

            if (depth != other.depth) return false
            if (select != other.select) return false

            return true
        }

        override fun hashCode(): Int {
            var result = depth
            result = 31 * result + select.hashCode()
            return result
        }
    }

    /**
     * Equality and hash delegate wholly to group.
     */
    data class OptionGroupClick(val group: DropDownGroupState) : SelectionAction() {
        override fun toString(): String {
            return "OptionGroupClicked(group=$group)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OptionGroupClick) return false

            if (group != other.group) return false

            return true
        }

        override fun hashCode(): Int {
            return group.hashCode()
        }
    }
}
