/*
 * A stateless singleton implementing () -> Unit, so it can be passed wherever a function value is
 * expected.
 */
package com.tz.scenes.utils

/**
 * 不执行任何操作的回调
 */

object CheckAndroidVerFirst : () -> Unit {
    override fun invoke() {

    }
}
