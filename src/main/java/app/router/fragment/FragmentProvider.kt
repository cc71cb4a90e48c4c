package app.router.fragment

// Defines an interface for Fragment providers.
interface FragmentProvider
