package app.dialog.base

import androidx.appcompat.app.AppCompatActivity

/** An activity shown as a dialog over the page below it (its manifest entry gives it a dialog theme). */
open class DialogActivity : AppCompatActivity()
