/*
 * Keeps the string keys of makeup parameters in one object next to a version string. Only version
 * is public, so any other code reads "v3.3" while every key stays reachable only from inside this
 * object.
 */
package com.selverel.mfemakeupkit.utils

object MakeupParameterKeys {
    const val version = "v3.3"
    /**
     * The colour channel keys are snake_case with a channel suffix, such as "color_r"; any string
     * lookup has to match this exact spelling.
     */
    private const val colorAKey = "color_a"
    private const val colorBKey = "color_b"
    private const val colorGKey = "color_g"
    private const val colorRKey = "color_r"
    private const val intensityKey = "intensity"
    private const val contrastBoostKey = "contrastBoost"
    private const val cmsVersionKey = "cmsVersion"
    private const val enableDynamicColorKey = "enableDynamicColor"
    private const val gammaKey = "gamma"
    private const val glossDetailKey = "glossDetail"
    private const val lipPlumpingKey = "lipPlumping"
    private const val placementKey = "placement"
    private const val presetStyleKey = "presetStyle"
    private const val productsKey = "products"
    private const val shadeArrayKey = "shadeArray"
    private const val skinClearingKey = "skinClearing"
    private const val skinGlowKey = "skinGlow"
    /**
     * The Kotlin name drops the leading "is" that the key string carries, so lookups must use
     * "isSkinGlowDynamicByRotation".
     */
    private const val skinGlowDynamicByRotationKey = "isSkinGlowDynamicByRotation"
    private const val sparkleAKey = "sparkle_a"
    private const val sparkleRKey = "sparkle_r"
    private const val sparkleGKey = "sparkle_g"
    private const val sparkleBKey = "sparkle_b"
    private const val sparkleDensityKey = "sparkleDensity"
    private const val sparkleSizeKey = "sparkleSize"
    private const val sparkleBaseReflectivityKey = "sparkleBaseReflectivity"
    private const val sparkleColorVariationKey = "sparkleColorVariation"
    private const val sparkleSizeVariationKey = "sparkleSizeVariation"
    private const val wetnessKey = "wetness"
    private const val envMappingIntensityKey = "envMappingIntensity"
    /**
     * Unlike the colour and sparkle keys, the environment mapping channels have no underscore, as
     * in "envMappingR".
     */
    private const val envMappingRKey = "envMappingR"
    private const val envMappingGKey = "envMappingG"
    private const val envMappingBKey = "envMappingB"
    private const val envMappingRotationYKey = "envMappingRotationY"
    private const val envMappingCurveKey = "envMappingCurve"
    private const val envMappingBumpIntensityKey = "envMappingBumpIntensity"
    private const val vinylIntensityKey = "vinylIntensity"
    private const val metallicIntensityKey = "metallicIntensity"
    private const val mattenessKey = "matteness"
    private const val overlayKey = "overlay"
    /**
     * This key is snake_case, "overlay_amount", while the overlay key next to it is a single word.
     */
    private const val overlayAmountKey = "overlay_amount"
}
