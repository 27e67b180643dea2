package log

/** One line of the log: the access point it is about and what happened. */
data class LogEntry(@JvmField val accessPointName: String, @JvmField val message: String)
