package unnamed

/**
 * pcid and app number of this device, sent when the device entry is released.
 */
data class DvicParams(
    val pcid: String,
    val mobilAppNo: String
) {
    /**
     * The output uses the label "Params", for example Params(pcid=a, mobilAppNo=b).
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Params(")
        sb.append("pcid=").append(pcid)
        sb.append(", ")
        sb.append("mobilAppNo=").append(mobilAppNo)
        sb.append(")")
        return sb.toString()
    }
}
