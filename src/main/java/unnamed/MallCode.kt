package unnamed

/**
 * Lists mall codes; each one carries its lowercase string form in value.
 */
enum class MallCode (val value: String){
    K2100("k2100"),
    K2220("k2220"),
    K3220("k3220")
    ;
}
