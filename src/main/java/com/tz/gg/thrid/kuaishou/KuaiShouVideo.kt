/*
 * Declares an ARouter provider whose single method opens a video screen and returns its state
 * source.
 */
package com.tz.gg.thrid.kuaishou

import android.content.Context
import app.model2.AppCredentials
import app.video.fragment.state.VideoStateSource
import com.alibaba.android.arouter.facade.template.IProvider

interface KuaiShouVideo : IProvider {

    fun openVideo(context: Context, credentials: AppCredentials): VideoStateSource
}
