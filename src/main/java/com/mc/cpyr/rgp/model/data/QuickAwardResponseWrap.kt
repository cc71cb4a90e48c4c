package com.mc.cpyr.rgp.model.data

import java.io.Serializable

import app.ads.config.ApiResult
import app.ads.config.AwardInfo

/**
 * 奖励信息响应包装
 */
class QuickAwardResponseWrap : ApiResult<AwardInfo?>(), Serializable
