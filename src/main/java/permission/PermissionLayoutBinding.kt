/*
 * Another name for the permission stub's binding within this package.
 */
package permission

typealias PermissionLayoutBinding = databinding.StubViewBinding
