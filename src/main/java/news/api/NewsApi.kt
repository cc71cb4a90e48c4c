/*
 * Declares the Retrofit GET endpoints for news tabs and message lists, each returning an RxJava
 * Observable of the parsed response. Every call sends the same lsn, appVer, pid, cha and appid
 * query parameters. getMessages also sends ctype.
 */
package news.api

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {
    /**
     * The fixed vgtype in the path selects the tab list. getMessages uses the same msgApi/v4 path
     * with a different vgtype.
     */
    @GET("msgApi/v4?vgtype=getTab")
    fun getTabs(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appId: String
    ): Observable<HttpResponse<List<NewsCate>>>

    @GET("msgApi/v4?vgtype=getMsg")
    fun getMessages(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("ctype") ctype: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appId: String
    ): Observable<HttpResponseWarp<List<News>>>

    /**
     * This endpoint has no ctype, unlike getMessages, but its result has the same
     * HttpResponseWarp-wrapped News list type.
     */
    @GET("qihooApi/v4")
    fun fetchNews(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appId: String
    ): Observable<HttpResponseWarp<List<News>>>
}
