package app.ui.article.viewmodel

import app.base.viewmodel.BaseViewModel

/** View model of the article pages: their text is fixed, so it holds only the base's UI events. */
class ArticleViewModel : BaseViewModel()
