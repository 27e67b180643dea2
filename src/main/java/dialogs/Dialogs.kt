package dialogs

import app.permission.ExitDialog
import app.permission.LocationPermissionDialog

/** The dialog MainActivity shows while fine location is not granted. */
typealias PermissionDialogRequired = LocationPermissionDialog

/** The dialog MainActivity shows on back press. */
typealias PermissionDialogExit = ExitDialog
