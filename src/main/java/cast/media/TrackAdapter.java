/*
 * Shows media tracks as a single-choice list of radio rows and remembers which row is chosen.
 * getView inflates a row or reuses a recycled one through its TrackViewHolder tag, stores the row
 * position on the radio button and checks the radio whose position equals selectedPosition.
 * Clicking a row reads that stored position into selectedPosition and redraws the list, so only
 * that radio stays checked.
 */
package cast.media;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.Locale;

import com.google.android.gms.common.internal.Preconditions;
import com.melbelia.mobile.cablecolor.R;

/**
 * Adapter that represents a list of {@link com.google.android.gms.cast.MediaTrack} and allows choosing only one of them.
 */
public final class TrackAdapter extends ArrayAdapter<MediaTrack> implements View.OnClickListener {
    public final Context context;
    /**
     * A value that matches no row, such as -1, leaves every radio unchecked.
     */
    public int selectedPosition;

    public TrackAdapter(androidx.fragment.app.FragmentActivity context, ArrayList<MediaTrack> tracks, int initialPosition) {
        // A null track list becomes an empty list, giving an adapter with no rows.
        super(context, R.layout.cast_tracks_chooser_dialog_row_layout, tracks != null ? tracks : new ArrayList<MediaTrack>());
        this.context = context;
        selectedPosition = initialPosition;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TrackViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            Preconditions.checkNotNull(inflater);
            view = inflater.inflate(R.layout.cast_tracks_chooser_dialog_row_layout, parent, false);
            holder = new TrackViewHolder(view.findViewById(R.id.text), view.findViewById(R.id.radio));
            view.setTag(holder);
        } else {
            holder = (TrackViewHolder) view.getTag();
            Preconditions.checkNotNull(holder);
        }

        // The position is kept on the radio's tag because the row's own tag holds the holder,
        // which onClick reads first.
        holder.radioButton.setTag(position);
        holder.radioButton.setChecked(selectedPosition == position);
        view.setOnClickListener(this);

        MediaTrack track = getItem(position);
        Preconditions.checkNotNull(track);
        String language = track.getLanguage();
        Locale locale = TextUtils.isEmpty(language) ? null : Locale.forLanguageTag(language);
        String name = track.getName();
        // The label falls back in order: the track name, then a captions label for caption tracks,
        // then the locale's display language, then the numbered default. For example, the third
        // row with no name or language shows the default with 3.
        if (TextUtils.isEmpty(name)) {
            if (track.getSubtype() == MediaTrack.SUBTYPE_CAPTIONS) {
                name = context.getString(R.string.cast_tracks_chooser_dialog_closed_captions);
            } else {
                if (locale != null) {
                    name = locale.getDisplayLanguage();
                    if (TextUtils.isEmpty(name)) {
                        name = context.getString(
                                R.string.cast_tracks_chooser_dialog_default_track_name,
                                position + 1);
                    }
                } else {
                    name = context.getString(R.string.cast_tracks_chooser_dialog_default_track_name,
                            position + 1);
                }
            }
        }
        holder.label.setText(name);
        return view;
    }

    @Override
    public void onClick(View v) {
        TrackViewHolder holder = (TrackViewHolder) v.getTag();
        Preconditions.checkNotNull(holder);
        Object tag = holder.radioButton.getTag();
        Preconditions.checkNotNull(tag);
        selectedPosition = (Integer) tag;
        // Redrawing re-runs getView for visible rows, which unchecks the previously selected
        // radio.
        notifyDataSetChanged();
    }
}
