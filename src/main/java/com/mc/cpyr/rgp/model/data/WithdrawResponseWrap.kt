package com.mc.cpyr.rgp.model.data

import java.io.Serializable

import app.ads.config.ApiResult
import app.ads.config.WithdrawResult

/**
 * 提现信息响应包装
 */
class WithdrawResponseWrap : ApiResult<WithdrawResult?>(), Serializable
