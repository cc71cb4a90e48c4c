package oOoo0oO0.O0OOo0

/** Retrofit's query-parameter annotation under its obfuscated name. */
typealias O0O0_2 = retrofit2.http.Query
