package com.tz.gg.thrid.a.sdk

import com.alibaba.android.arouter.facade.template.IProvider

/** An analytics platform that ARouter hands out by path; init(context) starts it. */
interface SdkAnalyse : IProvider
