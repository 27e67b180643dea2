package app.descriptors

import model.ClassDescriptor

/** A function class, known by its kind. */
class FunctionClassDescriptor(val kind: Kind) : ClassDescriptor(kind.name) {
    // The order is the ordinal FunctionClassMembers chooses by
    enum class Kind { Function, SuspendFunction, KFunction, KSuspendFunction }
}
