package app.ui.redpacket.viewmodel

/** A red packet's animation: the Lottie asset it plays and the text shown with it. */
class RedpacketAnimation(val path: String, val text: String = "")
