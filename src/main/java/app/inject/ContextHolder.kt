package app.inject

import android.content.Context

/** The application context that the component's providers build from. */
class ContextHolder(val context: Context?)
