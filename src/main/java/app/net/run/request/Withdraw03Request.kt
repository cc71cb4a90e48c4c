package app.net.run.request

import com.google.gson.annotations.SerializedName

/** A withdrawal of an option (idw), with the app's package, the phone's brand (idf) and the app's version (kw). */
class Withdraw03Request : BaseRequest() {
    @SerializedName("pkName")
    private var pkName: String = ""

    @SerializedName("idw")
    private var idw: String = ""

    @SerializedName("idf")
    private var idf: String = ""

    @SerializedName("kw")
    private var kw: String = ""

    fun setPkName(pkName: String) {
        this.pkName = pkName
    }

    fun setIdw(idw: String) {
        this.idw = idw
    }

    fun setIdf(idf: String) {
        this.idf = idf
    }

    fun setKw(kw: String) {
        this.kw = kw
    }
}
