package app.network.http

import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Observable
import oOoo0oO0.O0OOo0.o000O0_2
import oOoo0oO0.O0OOo0.oooO00Oo

internal interface FileService {

    @o000O0_2
    fun download(@oooO00Oo url: String): Observable<ResponseBody>

}
