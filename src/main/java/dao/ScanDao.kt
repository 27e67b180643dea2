/*
 * Lets code in package dao refer to scan.ScanDao by its short name.
 */
package dao

typealias ScanDao = scan.ScanDao
