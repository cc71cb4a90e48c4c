package com.vellafen.apiimpl.news.entity

/** A news server reply whose payload is itself wrapped in a reply. */
class HttpResponseWarp<T> {
    var data: HttpResponse<T>? = null
}
