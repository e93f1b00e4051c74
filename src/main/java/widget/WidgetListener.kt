/*
 * An interface with no methods, usable only as a marker type.
 */
package widget

interface WidgetListener
