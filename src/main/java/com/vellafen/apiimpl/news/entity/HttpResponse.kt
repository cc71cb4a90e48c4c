package com.vellafen.apiimpl.news.entity

/** A news server reply: its payload in [data]. */
class HttpResponse<T> {
    var data: T? = null
}
