package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider

/** The ARouter service that the pipe host looks up for its web dialog fragment. */
interface WebDialogFragmentProvider : IProvider
