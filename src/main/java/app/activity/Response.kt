package app.activity

/** The coin server's answer with a typed payload: ApiResponse3 under the name its callers use. */
typealias Response<T> = ApiResponse3<T>
