package events

/** A request from another screen to scan again. */
class Event
