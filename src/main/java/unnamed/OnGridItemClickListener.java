/*
 * Receives the header and cell taps of an ExpandableGridAdapter.
 */
package unnamed;

import android.view.View;

public interface OnGridItemClickListener {
    void onGroupItemClick(View v, int groupPosition);

    void onChildItemClick(View v, int groupPosition, int childPosition);
}
