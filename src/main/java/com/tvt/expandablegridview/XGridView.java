/*
 * Grid that ExpandableGridAdapter places in each group's child row.
 */
package com.tvt.expandablegridview;

import android.content.Context;
import android.widget.GridView;

public class XGridView extends GridView {
    public XGridView(Context context) {
        super(context);
    }
}
