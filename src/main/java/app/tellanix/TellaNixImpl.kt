package app.tellanix

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.h5.TellaNix

/**
 * Routes the ARouter path /h5/play to an implementation whose init does nothing.
 */
@Route(path = "/h5/play")
class TellaNixImpl : TellaNix {

    override fun init(context: Context) {}
}
