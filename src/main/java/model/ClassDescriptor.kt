package model

/** A class as the descriptors see it, known by its name. */
open class ClassDescriptor(val name: String)
