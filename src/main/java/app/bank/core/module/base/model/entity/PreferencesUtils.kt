package app.bank.core.module.base.model.entity

/** Holds the current copy of a record that the app keeps (the coin record, the task configs). */
class PreferencesUtils<T>(var value: T? = null)
