/*
 * Gives subclasses the storage manager and owning class they need to list declared functions.
 */
package scopes

import model.ClassDescriptor
import storage.StorageManager

/** Member scope of a class whose functions are the ones the subclass declares. */
abstract class DeclaredFunctionsScope(protected val storageManager: StorageManager, protected val containingClass: ClassDescriptor) {
    abstract fun declaredFunctions(): List<Any>
}
