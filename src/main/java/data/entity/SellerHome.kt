package data.entity

import android.text.TextUtils
import com.minolio.base.data.entity.openmarket.StoreInfo
import java.io.Serializable

/**
 * 판매자 홈은 해당 판매자의 판매자 홈 매핑 데이터이다.
 * @property sellerHomeId                  String: 판매자홈(셀러관) ID.
 * @property botAccessToken                String: Bot Id(판매자톡Id).
 * @property sellerHomeName                String: 셀러관 명.
 * @property sellerHomeTalkId                String: 판매톡 ID.
 * @property backgroundImageUrl            String: 판매자홈(셀러관)에서 사용할 판매자 사무실 이미지 URL.
 * @property profileImageUrl               String: 판매자홈(셀러관)에서 사용할 판매자 프로필 이미지 URL.
 * @property greetings                     String: 판매자 인사말.
 * @property sellerCount                   String:  셀러 카운트수
 * @property likerCount                    String: 좋아요카운트수.
 * @property postCount                     String: 판매자Post 카운트.
 * @property statusMessage                 String: 판매자상태 메시지
 * @property noticeCount                   String: 공지, 알림 카운트
 * @property sellerHomeCategoryId   String: 판매자 대분류 카테고리 ID.
 * @property sellerHomeLikerPromotion       SellerHomeLikerPromotion: Liker 프로모션 구성
 * @property suspend                       boolean: 판매자관 계정 정지 여부 / true|false
 * @property suspendReason                 String: 판매차관 계정 정지 사유
 * @property suspendReasonDesc             String: 판매자관 계정 정지 사유 설명
 * @property activated                     boolean: 판매자관 계정 활성 여부
 * @property createdAt                     String: 생성일시
 * @property createdBy                     String: 생성자
 * @property updatedAt                     String: 수정일시
 * @property updatedBy                     String: 수정자
 * @property version                       String: 판매자 버전
 * @property storeInfo                     StoreInfo: 가게 정보
 * @property splVenId                String: 공급업체 Id
 * @property lrnkSplVenId             String: 연동업체 Id
 * @property salestrNo               String:판매관리 No
 * @property salestrName             String: 판매관리 이름
 * @property storeLinkUrl             String: 연동하는 해당 store url
 */
open class SellerHome : Serializable {

    /**
     * Every String property here uses the same getter. If reflection stores null in the backing
     * field despite the non-null type, the getter returns an empty string instead.
     */
    var sellerHomeId: String = ""
        get() {
            return field ?: ""
        }
    var botAccessToken: String = ""
        get() {
            return field ?: ""
        }
    var sellerHomeName: String = ""
        get() {
            return field ?: ""
        }
    var sellerHomeTalkId: String = ""
        get() {
            return field ?: ""
        }
    var sellerCount: String = ""
        get() {
            return field ?: ""
        }
    var backgroundImageUrl: String = ""
        get() {
            return field ?: ""
        }
    var profileImageUrl: String = ""
        get() {
            return field ?: ""
        }
    var greetings: String = ""
        get() {
            return field ?: ""
        }
    var likerCount: String = ""
        get() {
            return field ?: ""
        }
    var postCount: String = ""
        get() {
            return field ?: ""
        }
    var statusMessage: String = ""
        get() {
            return field ?: ""
        }
    var noticeCount: String = ""
        get() {
            return field ?: ""
        }
    var updatedAt: String = ""
        get() {
            return field ?: ""
        }
    var updatedBy: String = ""
        get() {
            return field ?: ""
        }
    var version: String = ""
        get() {
            return field ?: ""
        }
    var createdAt: String = ""
        get() {
            return field ?: ""
        }
    var createdBy: String = ""
        get() {
            return field ?: ""
        }
    /**
     * Stays null until assigned. Callers must null-check it, unlike the String properties.
     */
    var sellerHomeLikerPromotion: SellerHomeLikerPromotion? = null
    var sellerHomeCategoryId: String = ""
        get() {
            return field ?: ""
        }
    /**
     * Defaults to false, so a seller home counts as not suspended until set.
     */
    var suspend = false
    var suspendReason: String = ""
        get() {
            return field ?: ""
        }
    var suspendReasonDesc: String = ""
        get() {
            return field ?: ""
        }
    var activated = false
    var storeInfo: StoreInfo? = null
    var splVenId: String = ""
        get() {
            return field ?: ""
        }
    var lrnkSplVenId: String = ""
        get() {
            return field ?: ""
        }
    var salestrNo: String = ""
        get() {
            return field ?: ""
        }
    var salestrName: String = ""
        get() {
            return field ?: ""
        }
    /**
     * A val starting as an empty string. Kotlin code cannot assign it, so it only changes if
     * reflection sets the field.
     */
    val brands: String = ""
        get() {
            return field ?: ""
        }
    /**
     * Kept as a String, not a Boolean, and nothing in this class assigns it. Read it through
     * isLiked().
     */
    private var liked: String = ""
        get() {
            return field ?: ""
        }

    /**
     * True only for a non-empty value containing neither "null" nor "false". For example, "true"
     * or "Y" gives true, while "", "null" and "false" give false.
     */
    fun isLiked(): Boolean {
        return !TextUtils.isEmpty(liked) && !liked.contains("null") && !liked.contains("false")
    }

    /**
     * Kept as a String and nothing in this class assigns it. Read it through isBlocked().
     */
    private var blocked: String = ""
        get() {
            return field ?: ""
        }

    var storeLinkUrl: String = ""
        get() {
            return field ?: ""
        }

    /**
     * Same rule as isLiked(): empty, or containing "null" or "false", means not blocked.
     */
    fun isBlocked(): Boolean {
        return (blocked.isNotEmpty()
                && !blocked.contains("null")
                && !blocked.contains("false"))
    }

    companion object {
        /**
         * Changing this makes instances serialized earlier fail Java deserialization with
         * InvalidClassException.
         */
        private const val serialVersionUID = 201612161306L
    }
}
