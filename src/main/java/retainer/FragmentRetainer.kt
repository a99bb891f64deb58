/*
 * Mutable holder for one fragment reference, null until a fragment is assigned.
 */
package retainer

import androidx.fragment.app.Fragment

class FragmentRetainer {
    var fragment: Fragment? = null
}
