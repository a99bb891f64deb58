/*
 * Store possibly null Size or SizeF values into a Bundle under a key.
 */
package bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

public fun putSize(bundle: Bundle, key: String, value: Size?) {
    bundle.putSize(key, value)
}

public fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
    bundle.putSizeF(key, value)
}
