/*
 * Declares a Retrofit endpoint that streams the raw response body from a URL passed per call,
 * emitted as an Observable.
 */
package app.network.http

import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Url

internal interface FileService {

    @GET
    fun download(@Url url: String): Observable<ResponseBody>

}
