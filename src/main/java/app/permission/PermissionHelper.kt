package app.permission

/** Injected into the bar chart; the screen reads none of its members yet. */
class PermissionHelper
