package com.mc.cpyr.rgp.model.data

import java.io.Serializable

import app.ads.config.ApiResult
import app.ads.config.SessionInfo

/**
 * 消息列表响应包装
 */
class GroupChatResponseWrap : ApiResult<List<SessionInfo?>?>(), Serializable
