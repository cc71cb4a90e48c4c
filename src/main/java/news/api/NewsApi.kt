package news.api

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import io.reactivex.rxjava3.core.Observable
import oOoo0oO0.O0OOo0.O0O0_2
import retrofit2.http.GET

interface NewsApi {
    @GET("msgApi/v4?vgtype=getTab")
    fun getTabs(
        @O0O0_2("lsn") lsn: String,
        @O0O0_2("appVer") appVer: String,
        @O0O0_2("pid") pid: String,
        @O0O0_2("cha") cha: String,
        @O0O0_2("appid") appId: String
    ): Observable<HttpResponse<List<NewsCate>>>

    @GET("msgApi/v4?vgtype=getMsg")
    fun getMessages(
        @O0O0_2("lsn") lsn: String,
        @O0O0_2("appVer") appVer: String,
        @O0O0_2("ctype") ctype: String,
        @O0O0_2("pid") pid: String,
        @O0O0_2("cha") cha: String,
        @O0O0_2("appid") appId: String
    ): Observable<HttpResponseWarp<List<News>>>

    @GET("qihooApi/v4")
    fun fetchNews(
        @O0O0_2("lsn") lsn: String,
        @O0O0_2("appVer") appVer: String,
        @O0O0_2("pid") pid: String,
        @O0O0_2("cha") cha: String,
        @O0O0_2("appid") appId: String
    ): Observable<HttpResponseWarp<List<News>>>
}
