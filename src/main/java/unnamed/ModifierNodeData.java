/*
 * Value holder that pairs a required ModifierData with an optional DrawModifierNode, and compares,
 * hashes and prints by both fields.
 */
package unnamed;

import androidx.compose.ui.node.DrawModifierNode;

public final class ModifierNodeData {
    public final ModifierData modifierData;

    public final DrawModifierNode drawModifierNode;

    /**
     * Only modifierData goes through yt8.checkNotNullParameter. drawModifierNode may be null,
     * which hashCode handles.
     */
    public ModifierNodeData(ModifierData modifierData, DrawModifierNode drawModifierNode) {
        yt8.checkNotNullParameter(modifierData, "modifierData");
        this.modifierData = modifierData;
        this.drawModifierNode = drawModifierNode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModifierNodeData)) {
            return false;
        }
        ModifierNodeData modifierNodeData = (ModifierNodeData) other;
        return yt8.areEqual(this.modifierData, modifierNodeData.modifierData) && yt8.areEqual(this.drawModifierNode, modifierNodeData.drawModifierNode);
    }

    @Override
    public final int hashCode() {
        // Uses the 31 * first + second scheme, with 0 for a null node. For example, a modifierData
        // hash of 2 and a null node give 62.
        int iHashCode = this.modifierData.hashCode() * 31;
        DrawModifierNode drawModifierNode = this.drawModifierNode;
        return iHashCode + (drawModifierNode == null ? 0 : drawModifierNode.hashCode());
    }

    @Override
    public final String toString() {
        return "ModifierNodeData(modifierData=" + this.modifierData + ", drawModifierNode=" + this.drawModifierNode + ")";
    }
}
