/*
 * An interface with no methods, usable only as a type.
 */
package data

interface DataCallback
