package unnamed

data class OptBtnData(
    val btnType: String?, //버튼 종류
    var btnTitle: String?, //버튼 타이틀
    val url: String?, //바로가기 url
    var enable: String? = "true",
    var ssgPayMode: String? = "false"
)
