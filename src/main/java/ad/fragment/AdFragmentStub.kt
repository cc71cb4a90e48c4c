package ad.fragment

import app.base.lib.common.ui.viewmodel.base.BaseViewModel

class AdFragmentStub : BaseViewModel()
