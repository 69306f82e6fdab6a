package com.minolio.login.presentation.gate.entity

//로그인 방식
enum class LoginMethod {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes ordinal values.
     */
    NONE,       //없음
    SSGID,      //iD/PW 회원
    KAKAO,      //소셜 회원
    NAVER,      //소셜 회원
    TOSS,       //Toss 회원
    MOBILE,
}
