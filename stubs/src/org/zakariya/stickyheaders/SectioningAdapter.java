// Stand-in for SectioningAdapter of the stickyheaders library (org.zakariya.stickyheaders), which no registry serves:
// a RecyclerView adapter whose rows are sections, each an optional header followed by the section's items.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    /**
     * The library also has ghost-header and footer row types; this stub has neither, so a section
     * is only its header and items.
     */
    public static final int TYPE_ITEM = 2;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        int section;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public int getSection() {
            return section;
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        int positionInSection;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public int getPositionInSection() {
            return positionInSection;
        }
    }

    private int[] sectionStarts;
    private int totalRows;

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public int getSectionHeaderUserType(int sectionIndex) {
        return 0;
    }

    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        return 0;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        throw new UnsupportedOperationException("doesSectionHaveHeader is true but onCreateHeaderViewHolder is not overridden");
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        throw new UnsupportedOperationException("onCreateItemViewHolder is not overridden");
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public int getAdapterPositionForSectionHeader(int sectionIndex) {
        buildSectionIndex();
        return sectionStarts[sectionIndex];
    }

    public void notifyAllSectionsDataSetChanged() {
        sectionStarts = null;
        notifyDataSetChanged();
    }

    /**
     * Does nothing in this stub; the library's version clears selected items and sections and
     * notifies the changed rows.
     */
    public void clearSelection() {
    }

    private void buildSectionIndex() {
        if (sectionStarts != null) {
            return;
        }
        int count = getNumberOfSections();
        sectionStarts = new int[count];
        int position = 0;
        for (int i = 0; i < count; i++) {
            sectionStarts[i] = position;
            // Each section counts its header plus items here; the library adds a ghost row after
            // each header, and footer rows, so positions differ.
            position += (doesSectionHaveHeader(i) ? 1 : 0) + getNumberOfItemsInSection(i);
        }
        totalRows = position;
    }

    private int sectionForPosition(int position) {
        buildSectionIndex();
        int section = 0;
        while (section < sectionStarts.length - 1 && sectionStarts[section + 1] <= position) {
            section++;
        }
        return section;
    }

    @Override
    public int getItemCount() {
        buildSectionIndex();
        return totalRows;
    }

    @Override
    public int getItemViewType(int position) {
        int section = sectionForPosition(position);
        int offset = position - sectionStarts[section];
        if (doesSectionHaveHeader(section)) {
            if (offset == 0) {
                return (getSectionHeaderUserType(section) << 8) | TYPE_HEADER;
            }
            offset--;
        }
        return (getSectionItemUserType(section, offset) << 8) | TYPE_ITEM;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int userType = viewType >> 8;
        if ((viewType & 0xFF) == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, userType);
        }
        return onCreateItemViewHolder(parent, userType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int section = sectionForPosition(position);
        int offset = position - sectionStarts[section];
        holder.section = section;
        if (holder instanceof HeaderViewHolder) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section, holder.getItemViewType() >> 8);
            return;
        }
        if (doesSectionHaveHeader(section)) {
            offset--;
        }
        ((ItemViewHolder) holder).positionInSection = offset;
        onBindItemViewHolder((ItemViewHolder) holder, section, offset, holder.getItemViewType() >> 8);
    }
}
