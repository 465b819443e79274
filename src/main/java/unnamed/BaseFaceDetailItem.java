/*
 * A row of the face-search results: subclasses build its view and report image taps to
 * itemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFaceDetailItem {
    public boolean hasImgLeft;
    public boolean hasImgRight;
    public boolean itemEnable;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BaseFaceDetailItem(boolean hasImgLeft, boolean hasImgRight, boolean itemEnable) {
        this.hasImgLeft = hasImgLeft;
        this.hasImgRight = hasImgRight;
        this.itemEnable = itemEnable;
    }

    public abstract void setNames(String faceName, String groupName);

    public abstract View createView(ViewGroup viewParent, int position, FaceStructs.SnapQuery.FaceSnapInfo info);
}
