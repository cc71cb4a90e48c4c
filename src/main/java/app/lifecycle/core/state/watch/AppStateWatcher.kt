package app.lifecycle.core.state.watch

import android.app.Application

/** The app-state watcher that the ad SDK's config is given; no SDK here reads it. */
class AppStateWatcher(@Suppress("UNUSED_PARAMETER") application: Application)
