package dialog

/** Injected into the meter; the screen reads none of its members yet. */
class DialogHelper
