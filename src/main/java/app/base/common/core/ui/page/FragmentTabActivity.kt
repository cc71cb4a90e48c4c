package app.base.common.core.ui.page

import androidx.appcompat.app.AppCompatActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** An activity that hosts tab pages; a content SDK's page is opened on its [scheduler] (the main thread). */
open class FragmentTabActivity : AppCompatActivity() {

    fun scheduler(): Scheduler = AndroidSchedulers.mainThread()
}
