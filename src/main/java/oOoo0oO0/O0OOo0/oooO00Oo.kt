package oOoo0oO0.O0OOo0

/** Retrofit's full-URL parameter annotation under its obfuscated name. */
typealias oooO00Oo = retrofit2.http.Url
