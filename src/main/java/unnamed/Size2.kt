/*
 * Pixel dimensions, with @Px applied to both the field and the constructor parameter.
 */
package unnamed

import androidx.annotation.Px

data class Size(
  @field:Px @param:Px val width: Int,
  @field:Px @param:Px val height: Int,
)
