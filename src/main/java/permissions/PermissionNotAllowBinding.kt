/*
 * Names the permission stub's binding after the permissionNotAllow stub.
 */
package permissions

typealias PermissionNotAllowBinding = databinding.StubViewBinding
