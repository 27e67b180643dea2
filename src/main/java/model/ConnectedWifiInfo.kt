/*
 * Names WifiDetails by its role as the connected network's details.
 */
package model

typealias ConnectedWifiInfo = info.WifiDetails
