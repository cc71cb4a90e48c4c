package app.ui.base

import app.ui.tab.FragmentTabActivity

/** An Activity that loads its container content when it is created. */
abstract class BaseActivity : FragmentTabActivity()
