package state

/** Injected into the access point list; the screen reads none of its members yet. */
class PermissionState
