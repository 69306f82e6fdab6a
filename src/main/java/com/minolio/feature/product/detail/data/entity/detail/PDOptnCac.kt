/*
 * Holds one nullable UitemOptnCac; as a plain class, it compares by identity.
 */
package com.minolio.feature.product.detail.data.entity.detail

import com.minolio.feature.product.detail.data.entity.cmm.base.info.UitemOptnCac

class PDOptnCac(val uitemOptnCac: UitemOptnCac?) {
}
