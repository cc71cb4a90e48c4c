package common.state

import o00OOooo.o0oooo0.o0Oo0Oo

/** An observable value that its owner sets (null allowed): the app's LiveData o0Oo0Oo under the name the callers use. */
typealias MutableState<T> = o0Oo0Oo<T?>
