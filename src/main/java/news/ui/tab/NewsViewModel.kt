/*
 * An ApiViewModel subclass that adds no members of its own.
 */
package news.ui.tab

import app.api.ui.ApiViewModel

class NewsViewModel : ApiViewModel()
