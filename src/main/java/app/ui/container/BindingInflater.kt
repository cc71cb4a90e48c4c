package app.ui.container

/** The container pages' binding inflater is the databinding runtime's DataBindingUtil. */
typealias BindingInflater = androidx.databinding.DataBindingUtil
