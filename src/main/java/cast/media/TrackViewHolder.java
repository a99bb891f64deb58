/*
 * Holds a track row's label and radio button, so recycled rows reuse them without repeated view
 * lookups.
 */
package cast.media;

import android.widget.RadioButton;
import android.widget.TextView;

public final class TrackViewHolder {
    public final TextView label;
    public final RadioButton radioButton;

    public TrackViewHolder(TextView label, RadioButton radioButton) {
        this.label = label;
        this.radioButton = radioButton;
    }
}
