package app.startup

import app.main.R

/** Resources the charging page hands on by id: the layout of its popup menu. */
object BR {
    @JvmField
    val chargeSource = R.layout.scenes_charge_menu
}
