package oOoo0oO0.O0OOo0

/** Retrofit's GET annotation under its obfuscated name. */
typealias o000O0_2 = retrofit2.http.GET
