/*
 * Drives ExpandableGridAdapter through a two-group subclass inside an ExpandableListView.
 * Expanding group 0 must produce a child row whose XGridView takes its cell and column counts from
 * the subclass. Header and cell taps must reach the listener with their positions. getChildView
 * must also reuse a passed-in row for another group. Every tap is recorded as a string in one
 * list, and the order is checked at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tvt.expandablegridview.XGridView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpandableGridAdapterTest {

    /** A caller's adapter: group g has 3 + g cells in 2 + g columns. */
    static final class LabelGridAdapter extends ExpandableGridAdapter {
        @Override
        public int getGroupSize() {
            return 2;
        }

        @Override
        public View getGroupItemView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Builds a new TextView on every call and ignores convertView, so each header is a
            // fresh view.
            TextView header = new TextView(parent.getContext());
            header.setText("group " + groupPosition);
            return header;
        }

        @Override
        public View getChildItemView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
            TextView cell = new TextView(parent.getContext());
            cell.setText(groupPosition + "." + childPosition);
            return cell;
        }

        @Override
        public int getColumnCount(int groupPosition) {
            return 3 + groupPosition;
        }

        @Override
        public int getChildColumnCount(int groupPosition) {
            return 2 + groupPosition;
        }
    }

    @Test
    public void headersAndCellsReportTheirPositions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandableListView list = new ExpandableListView(activity);
        LabelGridAdapter adapter = new LabelGridAdapter();
        List<String> taps = new ArrayList<>();
        // Set before setAdapter; each tap becomes a string, so one list keeps the order of header
        // and cell taps.
        adapter.listener = new OnGridItemClickListener() {
            @Override
            public void onGroupItemClick(View v, int groupPosition) {
                taps.add("group " + groupPosition);
            }

            @Override
            public void onChildItemClick(View v, int groupPosition, int childPosition) {
                taps.add("cell " + groupPosition + "." + childPosition);
            }
        };
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Only group 0 is expanded, so the list holds header 0, group 0's child row, then header 1
        // at index 2.
        list.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();

        // List index 1 is group 0's child row, and the test expects the XGridView to be that row's
        // child at index 1.
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        XGridView grid = (XGridView) row.getChildAt(1);
        // For group 0, getColumnCount gives 3 cells and getChildColumnCount gives 2 columns.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(2, grid.getNumColumns());
        // Clicking header 1 must report group 1; clicking the grid's second cell must report cell
        // 0.1.
        list.getChildAt(2).performClick();
        grid.getChildAt(1).performClick();

        // Passing the existing row as convertView for group 1 must return that same row, with its
        // grid now holding group 1's 4 cells.
        assertSame(row, adapter.getChildView(1, 0, true, row, list));
        assertEquals(4, grid.getAdapter().getCount());
        // Cell 3 exists only in group 1, so building it through the grid's adapter and clicking it
        // must report cell 1.3, which shows the reused row carries the new group position.
        grid.getAdapter().getView(3, null, grid).performClick();

        assertEquals(List.of("group 1", "cell 0.1", "cell 1.3"), taps);
    }
}
