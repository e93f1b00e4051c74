/*
 * Records a capacity value and nothing else; nothing is allocated here.
 */
package store

class ObjectStore(val capacity: Int)
