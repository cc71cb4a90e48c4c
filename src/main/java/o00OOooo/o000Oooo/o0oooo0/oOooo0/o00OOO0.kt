package o00OOooo.o000Oooo.o0oooo0.oOooo0

/** AppCompat 的对话框 */
typealias o00OOO0 = androidx.appcompat.app.AppCompatDialog
