/*
 * A view model type that adds nothing beyond BaseViewModel.
 */
package ad.fragment

import app.base.viewmodel.BaseViewModel

class AdFragmentStub : BaseViewModel()
