package com.mc.cpyr.rgp.model.data

import java.io.Serializable

import app.ads.config.ApiResponse

/**
 * 通用数据响应包装
 */
class SystemMsgResponseWrap : ApiResponse<Any?>(), Serializable
