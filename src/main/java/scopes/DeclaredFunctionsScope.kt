package scopes

import model.ClassDescriptor
import storage.StorageManager

/** Member scope of a class whose functions are the ones the subclass declares. */
abstract class DeclaredFunctionsScope(storageManager: StorageManager, protected val containingClass: ClassDescriptor) {
    private val allFunctions = storageManager.createLazyValue { declaredFunctions() }

    abstract fun declaredFunctions(): List<Any>

    /** The declared functions, computed once through the storage manager. */
    fun getContributedFunctions(): List<Any> = allFunctions()
}
