package o00OOooo.o000Oooo.oO0OOOoO

/** AppCompat 的 Activity */
typealias oooOOoOo = androidx.appcompat.app.AppCompatActivity
