/*
 * Supplies the declared functions of a function class: the class's kind ordinal decides whether a
 * single invoke descriptor is built, and with which boolean flag, or none at all.
 */
package app.descriptors

import factory.InvokeDescriptorFactory
import model.ClassDescriptor
import scopes.DeclaredFunctionsScope
import storage.StorageManager

class FunctionClassMembers(storageManager: StorageManager, containingClass: ClassDescriptor) :
    DeclaredFunctionsScope(storageManager, containingClass) {
    override fun declaredFunctions(): List<Any> {
        // The cast throws ClassCastException if the containing class is not a
        // FunctionClassDescriptor.
        val functionClass = containingClass as FunctionClassDescriptor
        // Only the first two kinds of function class declare an invoke function
        val invoke: InvokeDescriptor? = when (functionClass.kind.ordinal) {
            0 -> {
                InvokeDescriptorFactory.create(functionClass, false)
            }
            1 -> {
                InvokeDescriptorFactory.create(functionClass, true)
            }
            else -> null
        }
        // Kinds past the first two give an empty list, never a list holding null.
        return if (invoke != null) {
            listOf(invoke)
        } else {
            emptyList()
        }
    }
}
