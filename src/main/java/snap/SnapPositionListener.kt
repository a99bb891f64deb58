/*
 * Single callback reporting the position whose date was selected.
 */
package snap

interface SnapPositionListener {
    fun onDateSelected(position: Int)
}
