package observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

/**
 * Runs a fragment's action for each one-off event; [action] names it (CLOSE leaves the screen).
 */
class FragmentEventObserver<T>(private val action: Int, private val fragment: Fragment) : Observer<T> {
    override fun onChanged(value: T) {
        when (action) {
            CLOSE -> if (!fragment.findNavController().popBackStack()) {
                fragment.requireActivity().finish()
            }
        }
    }

    companion object {
        const val CLOSE = 5
    }
}
