package unnamed

import android.widget.CompoundButton

import com.minolio.feature.product.abcmm.data.entity.BenefitUnit
import com.minolio.feature.product.abcmm.data.entity.CertifyStatus
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.abcmm.data.entity.ShppcstInfo
import com.minolio.feature.product.abcmm.data.entity.SsgInstallStatus
import java.lang.reflect.Field
import java.util.ArrayList

class ChipTestDataSource(
  private val modifier: ProductModifier,
  private val resultCallback: ParamFunction<ArrayList<HolderInfo>, Unit>,
  private val bridgeCallback: ScreenContext,
) {

  var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

  // Rebuilds the test product list after the data has been modified
  val currentProducts: ArrayList<HolderInfo>
    get() = modifier.getTestProductList(checkedChangeListener, bridgeCallback)

  /**
   * Runs for every target the modifier supplies. The cast to ItemUnit throws if a target is
   * another type, and requireNotNull throws if the cast yields null.
   */
  fun applyStrikeOutPrice(isBtn1: Boolean) {
    modifier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData)) as ItemUnit
      // If findField returns null, every set below is skipped, so the toggle silently does nothing
      // for this target.
      val vf: Field? = targetClass.findField("strikeOutPrc")
      // Lets reflection write the field even when it is not publicly settable.
      vf?.isAccessible = true

      if (isBtn1) {
        vf?.set(target, "45800")
      } else {
        vf?.set(target, null)
      }
    }

    // Called after applyData so the rebuilt list reflects the change just made.
    resultCallback.invoke(currentProducts)
  }

  fun applyVodDisplay(isBtn1: Boolean) {
    modifier.applyData { targetData, targetClass ->
      val target = requireNotNull(targetClass.cast(targetData))

      (target as ItemUnit).itemVodDispYn = "Y"
      if (isBtn1) {
        (target).dataFileNm = "https://qa-media.example/vadp/202210/176/8151335095012703905905_h.mp4"
      } else {
        (target).dataFileNm = ""
      }
    }

    resultCallback.invoke(currentProducts)
  }

  fun applyCertifyStatus(isBtn1: Boolean) {
    modifier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData)) as ItemUnit
      val vf: Field? = targetClass.findField("certifyStatus")
      vf?.isAccessible = true

      if (isBtn1) {
        vf?.set(target, CertifyStatus("Y", "S-개런티"))
      } else {
        vf?.set(target, null)
      }
    }

    resultCallback.invoke(currentProducts)
  }

  fun applyShppcstInfo(isBtn1: Boolean) {
    modifier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData)) as ItemUnit
      val vf: Field? = targetClass.findField("shppcstInfo")
      vf?.isAccessible = true

      if (isBtn1) {
        val shppcstInfo = ArrayList<ShppcstInfo?>()
        shppcstInfo.add(ShppcstInfo("", "", ""))
        // Replaces the whole list. applyShppcstInfoWithFee writes the same field, so whichever
        // toggle ran last wins.
        vf?.set(target, shppcstInfo)
      } else {
        vf?.set(target, null)
      }
    }

    resultCallback.invoke(currentProducts)
  }

  fun applyShppcstInfoWithFee(isBtn1: Boolean) {
    modifier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData)) as ItemUnit
      val vf: Field? = targetClass.findField("shppcstInfo")
      vf?.isAccessible = true

      if (isBtn1) {
        val shppcstInfo = ArrayList<ShppcstInfo?>()
        shppcstInfo.add(ShppcstInfo("20", "배송비 999,999,999원 + 관부과세", ""))
        // Shares the shppcstInfo field with applyShppcstInfo, so toggling either one off clears
        // both.
        vf?.set(target, shppcstInfo)
      } else {
        vf?.set(target, null)
      }
    }

    resultCallback.invoke(currentProducts)
  }

  fun applyInstallStatus(isBtn1: Boolean) {
    modifier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData)) as ItemUnit
      val nm = "ssgInstallStatus"
      val vf: Field? = targetClass.findField(nm)
      vf?.isAccessible = true

      if (isBtn1) {
        vf?.set(target, SsgInstallStatus("SHOP 설치", "Y"))
      } else {
        vf?.set(target, null)
      }
    }

    resultCallback.invoke(currentProducts)
  }

  fun applyAdultFields10(isBtn1: Boolean) {
    modifier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData)) as ItemUnit
      val nm = "adultItemAddImgYn"
      val imgField: Field? = targetClass.findField(nm)
      imgField?.isAccessible = true
      val certField: Field? = targetClass.findField("needAdultCertification")
      certField?.isAccessible = true
      val typeField: Field? = targetClass.findField("adultItemTypeCd")
      typeField?.isAccessible = true

      if (isBtn1) {
        certField?.set(target, "true")
        imgField?.set(target, "Y")
        typeField?.set(target, "10")
      } else {
        certField?.set(target, "false")
        imgField?.set(target, null)
        typeField?.set(target, "90")
      }

      // Deal items carry the adult flags on each component item as well
      if (targetClass == DealItemUnit::class.java) {
        // The target is cast again here because the earlier value is typed as ItemUnit.
        for (item in (requireNotNull(targetClass.cast(targetData)) as DealItemUnit).dealItemList ?: arrayListOf()) {
          // Component items take "Y"/"N" flags, unlike the reflective writes above, which use
          // "true"/"false" and null.
          item.adultItemAddImgYn = if (isBtn1) "Y" else "N"
          item.needAdultCertification = if (isBtn1) "Y" else "N"
          item.adultItemTypeCd = if (isBtn1) "10" else "90"
        }
      }
    }

    resultCallback.invoke(currentProducts)
  }

  fun applyAdultFields20(isBtn1: Boolean) {
    modifier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData)) as ItemUnit
      val nm = "adultItemAddImgYn"
      val imgField: Field? = targetClass.findField(nm)
      imgField?.isAccessible = true
      val certField: Field? = targetClass.findField("needAdultCertification")
      certField?.isAccessible = true
      val typeField: Field? = targetClass.findField("adultItemTypeCd")
      typeField?.isAccessible = true

      if (isBtn1) {
        certField?.set(target, "true")
        imgField?.set(target, "Y")
        typeField?.set(target, "20")
      } else {
        certField?.set(target, "false")
        imgField?.set(target, null)
        typeField?.set(target, "90")
      }

      // Deal items carry the adult flags on each component item as well
      if (targetClass == DealItemUnit::class.java) {
        for (item in (requireNotNull(targetClass.cast(targetData)) as DealItemUnit).dealItemList ?: arrayListOf()) {
          item.adultItemAddImgYn = if (isBtn1) "Y" else "N"
          item.needAdultCertification = if (isBtn1) "Y" else "N"
          item.adultItemTypeCd = if (isBtn1) "20" else "90"
        }
      }
    }

    resultCallback.invoke(currentProducts)
  }

  fun applyShopOnlyBenefit(isBtn1: Boolean) {
    modifier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData))

      // The list is created on first use, so switching off a null group leaves an empty list
      // rather than null.
      if ((target as ItemUnit).benefitGrp4 == null) {
        target.benefitGrp4 = arrayListOf()
      }
      if (isBtn1) {
        // Every switch-on appends another entry, so repeated presses stack duplicates of this
        // type.
        target.benefitGrp4?.add(BenefitUnit(null, "ssgonly", "SHOP ONLY", 1, null))
      } else {
        // Removes every entry of this type, including stacked duplicates.
        target.benefitGrp4?.removeAll { it.type == "ssgonly" }
      }
    }

    resultCallback.invoke(currentProducts)
  }

  fun applyOverseasBenefit(isBtn1: Boolean) {
    modifier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData))

      // benefitGrp5 is shared with applyMoshppBenefit. Each toggle removes only its own type.
      if ((target as ItemUnit).benefitGrp5 == null) {
        target.benefitGrp5 = arrayListOf()
      }
      if (isBtn1) {
        target.benefitGrp5?.add(BenefitUnit(null, "overseas_shpp", null, 5, null))
      } else {
        target.benefitGrp5?.removeAll { it.type == "overseas_shpp" }
      }
    }

    resultCallback.invoke(currentProducts)
  }

  fun applyMoshppBenefit(isBtn1: Boolean) {
    modifier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData))

      if ((target as ItemUnit).benefitGrp5 == null) {
        target.benefitGrp5 = arrayListOf()
      }
      if (isBtn1) {
        target.benefitGrp5?.add(BenefitUnit(null, "moshpp", null, 5, null))
      } else {
        target.benefitGrp5?.removeAll { it.type == "moshpp" }
      }
    }

    resultCallback.invoke(currentProducts)
  }

  fun applyType131Benefit(isBtn1: Boolean) {
    modifier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData))

      if ((target as ItemUnit).benefitGrp2 == null) {
        target.benefitGrp2 = arrayListOf()
      }
      if (isBtn1) {
        target.benefitGrp2?.add(BenefitUnit(null, "131", null, 5, null))
      } else {
        target.benefitGrp2?.removeAll { it.type == "131" }
      }
    }

    resultCallback.invoke(currentProducts)
  }

  fun applyBenefitA0(isBtn1: Boolean) {
    modifier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData))

      // benefitGrp1 is shared by the A0 and B0 toggles, which are filtered by type on removal.
      if ((target as ItemUnit).benefitGrp1 == null) {
        target.benefitGrp1 = arrayListOf()
      }
      if (isBtn1) {
        target.benefitGrp1?.add(BenefitUnit(null, "A0", "22", 1, null))
      } else {
        target.benefitGrp1?.removeAll { it.type == "A0" }
      }
    }

    resultCallback.invoke(currentProducts)
  }

  fun applyBenefitB0(isBtn1: Boolean) {
    modifier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData))

      if ((target as ItemUnit).benefitGrp1 == null) {
        target.benefitGrp1 = arrayListOf()
      }
      if (isBtn1) {
        target.benefitGrp1?.add(BenefitUnit(null, "B0", "32", 1, null))
      } else {
        target.benefitGrp1?.removeAll { it.type == "B0" }
      }
    }

    resultCallback.invoke(currentProducts)
  }

  fun applyObanjangBenefit(isBtn1: Boolean) {
    modifier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData))

      // benefitGrp4 is shared with applyShopOnlyBenefit. Each toggle removes only its own type.
      if ((target as ItemUnit).benefitGrp4 == null) {
        target.benefitGrp4 = arrayListOf()
      }
      if (isBtn1) {
        target.benefitGrp4?.add(BenefitUnit(null, "obanjang", "오반장", 1, null))
      } else {
        target.benefitGrp4?.removeAll { it.type == "obanjang" }
      }
    }

    resultCallback.invoke(currentProducts)
  }

}
