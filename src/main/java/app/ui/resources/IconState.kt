package app.ui.resources

/** Whether a message dialog shows its icon: [app.ui.dialog3.NoIcon] or [app.ui.dialog3.WithIcon]. */
interface IconState
