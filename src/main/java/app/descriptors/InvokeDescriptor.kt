package app.descriptors

/** The invoke function of a function class; isSuspend marks the suspending form. */
class InvokeDescriptor(val containingClass: FunctionClassDescriptor, val isSuspend: Boolean)
