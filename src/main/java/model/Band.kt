/*
 * The band filter; in the access point list, ALL shows every access point.
 */
package model

enum class Band { ALL, TWO_G, FIVE_G }
