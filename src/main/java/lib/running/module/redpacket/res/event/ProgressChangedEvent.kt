package lib.running.module.redpacket.res.event

/** Posted on the EventBus when the red-packet ring has kept its progress. */
class ProgressChangedEvent
