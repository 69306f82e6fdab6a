/*
 * Declares a mutable selected flag and selected position that implementers must expose.
 */
package unnamed

interface Selectable2 {
	var selectedPosition : Int
	var isSelected : Boolean
}
