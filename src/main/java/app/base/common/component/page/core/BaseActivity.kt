package app.base.common.component.page.core

import androidx.appcompat.app.AppCompatActivity

/** The app's own pages' activity. */
abstract class BaseActivity : AppCompatActivity()
