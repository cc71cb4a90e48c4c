/*
 * A built request carries only the component set on its builder, or null when none was set.
 */
package o00OOooo.oooo0O0o

import o00OOooo.oooo0O0o.oOoo0oO0.oo00o00.ooOOoOo0_2

/**
 * 启动请求及其构建器：o00OOO0() 创建构建器，o000Oooo 设置组件，o00OOO0() 生成请求。
 */
class oooOOoOo private constructor(val component: ooOOoOo0_2?) {

    class Builder {
        private var component: ooOOoOo0_2? = null

        fun o000Oooo(component: ooOOoOo0_2): Builder {
            this.component = component
            return this
        }

        /**
         * Each call makes a new request with the component set last, so one builder can make
         * several.
         */
        fun o00OOO0(): oooOOoOo = oooOOoOo(component)
    }

    companion object {
        @JvmStatic
        fun o00OOO0(): Builder = Builder()
    }
}
