package app.network.http

import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Observable
import oOoo0oO0.O0OOo0.o000O0_2
import retrofit2.http.Url

internal interface FileService {

    @o000O0_2
    fun download(@Url url: String): Observable<ResponseBody>

}
