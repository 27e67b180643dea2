/*
 * Builds an InvokeDescriptor for a function class and marks whether that invoke suspends.
 */
package factory

import app.descriptors.FunctionClassDescriptor
import app.descriptors.InvokeDescriptor

object InvokeDescriptorFactory {
    fun create(functionClass: FunctionClassDescriptor, isSuspend: Boolean): InvokeDescriptor =
        InvokeDescriptor(functionClass, isSuspend)
}
