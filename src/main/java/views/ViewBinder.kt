/*
 * Names the permission stub's binding within the views package.
 */
package views

typealias ViewBinder = databinding.StubViewBinding
