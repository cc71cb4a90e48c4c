package com.tz.gg.pipe.h5

import com.alibaba.android.arouter.facade.template.IProvider

/** The H5 game provider that ARouter hands out under /h5/play; init comes from IProvider. */
interface TellaNix : IProvider
