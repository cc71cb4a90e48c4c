package app.presenter

/** The flows' presenter: the page presenter that posts to the main thread while its page lives. */
typealias RewardPresenter = app.base.presenter.RewardPresenter
