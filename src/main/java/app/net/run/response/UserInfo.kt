package app.net.run.response

/** The user's details as the withdraw server gives them; nothing of the tree reads a field of them. */
class UserInfo
