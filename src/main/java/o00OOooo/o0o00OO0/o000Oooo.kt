package o00OOooo.o0o00OO0

/** App Startup's Initializer under the name OpenInitializer implements. */
typealias o000Oooo<T> = androidx.startup.Initializer<T>
