package com.mc.cpyr.rgp.model.data

import java.io.Serializable

import app.ads.config.ApiResult
import app.ads.config.WalletInfo

/**
 * 钱包信息响应包装
 */
class WalletResponseWrap : ApiResult<WalletInfo?>(), Serializable
