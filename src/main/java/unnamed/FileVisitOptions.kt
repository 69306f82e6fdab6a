package unnamed

import java.nio.file.FileVisitOption
import java.nio.file.LinkOption

public object FileVisitOptions {

    /**
     * These arrays and sets are shared across calls, not created per call.
     */
    private val NOFOLLOW_LINK_OPTIONS = arrayOf(LinkOption.NOFOLLOW_LINKS)
    /**
     * Following links is the NIO default, so it needs no LinkOption and this array is empty.
     */
    private val FOLLOW_LINK_OPTIONS = arrayOf<LinkOption>()
    private val EMPTY_VISIT_OPTIONS = emptySet<FileVisitOption>()
    private val FOLLOW_VISIT_OPTIONS = setOf(java.nio.file.FileVisitOption.FOLLOW_LINKS)

    /**
     * 링크 옵션을 따라가는 옵션.
     */
    public fun toLinkOptions(followLinks: Boolean): Array<LinkOption> =
        if (followLinks) FOLLOW_LINK_OPTIONS else NOFOLLOW_LINK_OPTIONS

    /**
     * 방문 중 따라갈 FileVisitOptions
     *
     * @param followLinks 따라갈 링크를 허용합니다.
     * @return 방문 중 따라가는 FileVisitOption 컬렉션
     */
    public fun toVisitOptions(followLinks: Boolean): Set<FileVisitOption> =
        if (followLinks) FOLLOW_VISIT_OPTIONS else EMPTY_VISIT_OPTIONS
}
