/*
 * Maps a sky-condition code to a Chinese display label for the UI. Day and night variants share
 * one label, and any code not listed, including an empty string, falls back to the same label as a
 * clear sky, so the result is never null.
 */
package app.weather

class SkyText{

    companion object SkyTextHelper{

        fun toText(skyCon:String)=when(skyCon){
            "LIGHT_RAIN"->"小雨"
            "LIGHT_SNOW"->"小雪"
            "PARTLY_CLOUDY_DAY","PARTLY_CLOUDY_NIGHT"->"多云"
            "MODERATE_HAZE"->"中度雾霾"
            "MODERATE_RAIN"->"中雨"
            "MODERATE_SNOW"->"中雪"
            "STORM_RAIN"->"暴雨"
            "STORM_SNOW"->"暴雪"
            "HEAVY_HAZE"->"重度雾霾"
            "HEAVY_RAIN"->"大雨"
            "HEAVY_SNOW"->"大雪"
            "CLOUDY"->"阴"
            "LIGHT_HAZE"->"轻度雾霾"
            "FOG"->"雾"
            "DUST"->"浮尘"
            "SAND"->"沙尘"
            "WIND"->"大风"
            "CLEAR_DAY","CLEAR_NIGHT"->"晴"
            else->"晴"
        }

    }

}
