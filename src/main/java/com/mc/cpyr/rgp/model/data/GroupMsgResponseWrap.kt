package com.mc.cpyr.rgp.model.data

import java.io.Serializable

import app.ads.config.ApiResponse
import app.ads.config.SessionInfo2

/**
 * 单条消息响应包装
 */
class GroupMsgResponseWrap : ApiResponse<SessionInfo2?>(), Serializable
