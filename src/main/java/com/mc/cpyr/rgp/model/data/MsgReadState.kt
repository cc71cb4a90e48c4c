package com.mc.cpyr.rgp.model.data

/** The read state of a chat message: new, read, or its red packet clicked open. */
enum class MsgReadState(val state: Int) {
    DEFAULT(0),
    READ(1),
    CLICK(2)
}
