/*
 * Function object that builds a new IMWork on each call, with one shared factory held as instance.
 */
package com.mc.cpyr.chat.ui

import com.mc.cpyr.chat.work.IMWork

class IMWorkFactory: () -> IMWork{
    override fun invoke(): IMWork {
        return IMWork()
    }

    companion object {
        val instance = IMWorkFactory()
    }
}
