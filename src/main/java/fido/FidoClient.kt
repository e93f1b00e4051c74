/*
 * A class with no state and no members.
 */
package fido

class FidoClient
