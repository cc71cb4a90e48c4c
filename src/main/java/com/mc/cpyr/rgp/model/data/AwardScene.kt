package com.mc.cpyr.rgp.model.data

/** The scenes an award is claimed in; the name is what the server is sent. */
enum class AwardScene {
    newredpack,
    common,
}
