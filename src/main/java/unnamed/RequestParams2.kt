package unnamed

/** [RequestParams] under the name a part of the requests and repositories use. */
typealias RequestParams2 = RequestParams
