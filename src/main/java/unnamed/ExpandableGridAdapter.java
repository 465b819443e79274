/*
 * Expandable-list adapter that shows each group's items as a grid: every group has exactly one
 * child row, and that row is an XGridView whose cells come from getChildItemView. Subclasses
 * supply the group count, header views, cell views and the cell and column counts. The base
 * attaches click listeners that report group or cell taps to one OnGridItemClickListener. Reused
 * child rows are pointed at the new group through their inner grid adapter instead of being
 * rebuilt.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tvt.expandablegridview.XGridView;

public abstract class ExpandableGridAdapter extends BaseExpandableListAdapter {
    public OnGridItemClickListener listener;
    public int horizontalSpacing = 0;
    public int verticalSpacing = 0;

    public ExpandableGridAdapter() {

    }


    @Override
    public int getGroupCount() {
        return getGroupSize();
    }

    /**
     * Always one child per group: the grid that holds all of the group's cells.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    /**
     * Data lookups are not supported here and return null or 0; subclasses render through the view
     * methods instead.
     */
    @Override
    @Deprecated
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    @Deprecated
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    @Deprecated
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    @Deprecated
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View v = getGroupItemView(groupPosition, isExpanded, convertView, parent);
        // A new listener is attached on every bind so recycled header views report their current
        // group.
        v.setOnClickListener(new ItemClickListener(groupPosition, 0, true));
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Sizes scale with screen width against a 640-pixel base: at width 1280, padding is
            // 40, cellSize is 120, the grid is 1200 wide and the row is 160 tall.
            int padding = ScreenUtils.screenWidth * 20 / 640;
            int cellSize = (ScreenUtils.screenWidth - 2 * padding) / 10;
            int groupWidth = ScreenUtils.screenWidth - 2 * padding;
            int groupHeight = cellSize + padding;
            AbsoluteLayout layout = new AbsoluteLayout(parent.getContext());
            layout.setBackgroundColor(parent.getContext().getResources().getColor(R.color.common_list_bg));

            ChildViewHolder holder = new ChildViewHolder();

            TextView paddingTextView = new TextView(parent.getContext());
            // An empty TextView spans the left padding strip; the grid is placed right after it at
            // x = padding.
            AbsoluteLayout.LayoutParams textLp = new AbsoluteLayout.LayoutParams(padding, groupHeight, 0, 0);
            paddingTextView.setLayoutParams(textLp);
            layout.addView(paddingTextView);

            holder.gridView = new XGridView(parent.getContext());
            ChildGridAdapter adapter = new ChildGridAdapter(this, groupPosition);


            AbsoluteLayout.LayoutParams gridLp = new AbsoluteLayout.LayoutParams(groupWidth, groupHeight, padding, 0);
            holder.gridView.setLayoutParams(gridLp);
            holder.gridView.setVerticalScrollBarEnabled(false);
            holder.gridView.setHorizontalSpacing(horizontalSpacing);
            holder.gridView.setVerticalSpacing(verticalSpacing);
            holder.gridView.setAdapter(adapter);
            holder.gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

            layout.addView(holder.gridView);
            // The holder is kept as the tag so the reuse branch can reach the grid and its
            // adapter.
            layout.setTag(holder);
            convertView = layout;
        } else {
            // Reused rows keep the size they were built with; only the adapter's group changes
            // before the refresh.
            ChildGridAdapter adapter = ((ChildGridAdapter) ((ChildViewHolder) convertView.getTag()).gridView.getAdapter());
            adapter.setGroupPosition(groupPosition);
            adapter.notifyDataSetChanged();
        }
        ((ChildViewHolder) convertView.getTag()).gridView.setNumColumns(getChildColumnCount(groupPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public abstract View getChildItemView(int groupPosition, int childPosition, View convertView, ViewGroup parent);

    public abstract View getGroupItemView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);

    /**
     * Number of cells in the group's grid, used as the inner adapter's count.
     */
    public abstract int getColumnCount(int groupPosition);

    /**
     * Columns per grid line for the group, separate from the cell count above.
     */
    public abstract int getChildColumnCount(int groupPosition);

    /**
     * Per-row grid adapter holding a group position that the reuse path rewrites.
     */
    public class ChildGridAdapter extends BaseAdapter {
        public int groupPosition;
        public ExpandableGridAdapter adapter;

        public ChildGridAdapter(ExpandableGridAdapter adapter, int groupPosition) {

            this.adapter = adapter;
            this.groupPosition = groupPosition;
        }

        public void setGroupPosition(int groupPosition) {
            this.groupPosition = groupPosition;
        }


        @Override
        public int getCount() {
            return adapter.getColumnCount(groupPosition);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = getChildItemView(groupPosition, position, convertView, parent);

            v.setOnClickListener(new ItemClickListener(groupPosition, position, false));

            return v;
        }

    }

    public class ChildViewHolder {
        public XGridView gridView;
    }

    /**
     * Carries the group position and, for cells, the cell index; group taps store child index 0,
     * which is never reported.
     */
    public class ItemClickListener implements View.OnClickListener {
        public int position;
        public int childPosition;
        public boolean isGroupItem = false;

        public ItemClickListener(int parent, int child, boolean isGroupItem) {
            this.isGroupItem = isGroupItem;
            childPosition = child;
            position = parent;
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped while no listener is set.
            if (listener != null) {
                if (isGroupItem) {
                    listener.onGroupItemClick(v, position);
                } else {
                    listener.onChildItemClick(v, position, childPosition);
                }
            }
        }
    }

    public abstract int getGroupSize();

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
