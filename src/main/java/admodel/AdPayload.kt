/*
 * An empty class with no members or state.
 */
package admodel

class AdPayload
