package com.mc.cpyr.rgp.model.data

import java.io.Serializable

import app.ads.config.ApiResult

/**
 * 通用数据响应包装
 */
class BindWxResponseWrap : ApiResult<Any>(), Serializable
