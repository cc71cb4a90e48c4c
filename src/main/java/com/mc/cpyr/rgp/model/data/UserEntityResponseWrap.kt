package com.mc.cpyr.rgp.model.data

import java.io.Serializable

import app.ads.config.ApiResult
import app.ads.config.UserInfo

/**
 * 用户信息响应包装
 */
class UserEntityResponseWrap : ApiResult<UserInfo?>(), Serializable
