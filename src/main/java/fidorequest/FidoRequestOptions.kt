/*
 * A memberless class whose instances carry no data of their own.
 */
package fidorequest

class FidoRequestOptions
