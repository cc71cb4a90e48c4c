/*
 * Joins the tool chain interceptor contract with ARouter's IProvider interface.
 */
package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

import app.tool.chain.core.runner.intercept.ToolChain

interface ToolInterceptor : ToolChain.Interceptor, IProvider
