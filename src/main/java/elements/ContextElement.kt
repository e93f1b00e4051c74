/*
 * An empty class; with no equals override, each instance equals only itself.
 */
package elements

class ContextElement
