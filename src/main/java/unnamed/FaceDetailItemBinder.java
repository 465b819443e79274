/*
 * Builds one face-search result row. It inflates the item layout, shows the snapshot picture or a
 * default image, and fills the name, group, camera, time and similarity labels from the stored
 * names and the snapshot info. Tapping the image reports the row position to the inherited item
 * click listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class FaceDetailItemBinder extends BaseFaceDetailItem {

    public String groupName;
    public String faceName;
    public FaceDetailItemBinder(boolean hasImgLeft, boolean hasImgRight, boolean itemEnable) {
        super(hasImgLeft, hasImgRight, itemEnable);
    }

    @Override
    public void setNames(String faceName, String groupName) {
        this.faceName = faceName;
        this.groupName = groupName;
    }

    @Override
    public View createView(ViewGroup viewParent, final int position, FaceStructs.SnapQuery.FaceSnapInfo info) {
        Context context = viewParent.getContext();
        LayoutInflater inf = LayoutInflater.from(context);
        View child = inf.inflate(R.layout.face_name_search_detail_item_view, viewParent, false);
        ImageView dataImage = child.findViewById(R.id.ivFaceDetailItemImg);
        TextView dataName = child.findViewById(R.id.tvFaceDetailItemName);
        TextView dataGroup = child.findViewById(R.id.tvFaceDetailItemGroup);
        TextView dataCamera = child.findViewById(R.id.tvFaceDetailItemCamera);
        TextView dataSimilar = child.findViewById(R.id.tvFaceDetailItemSimilar);
        TextView dataTime = child.findViewById(R.id.tvFaceDetailItemTime);

        if(null != info.picture) {
            // The picture bytes are cleared after decoding, so a second createView for the same
            // info shows the default image.
            dataImage.setImageBitmap(BitmapFactory.decodeByteArray(info.picture,0,info.picture.length));
            info.picture = null;
        } else {
            //设置默认图片
            dataImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.push_msg_face_match_defalut));
        }

        dataImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after the view is built still
                // receives taps.
                if(null != itemClickListener) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        dataName.setText(ScreenUtils.format("%s:%s",context.getString(R.string.FaceFeature_Name),faceName));
        dataGroup.setText(ScreenUtils.format("%s:%s",context.getString(R.string.Favorite_Group_Format),groupName));
        dataCamera.setText(ScreenUtils.format("%s:%s",context.getString(R.string.Configure_Live_CamearName),info.cameraName));
        // Cuts the time at its last colon before formatting, so "10:20:30" becomes "10:20"; a
        // value with no colon makes substring throw.
        String time = info.snapTime.substring(0,info.snapTime.lastIndexOf(":"));
        dataTime.setText(ScreenUtils.format("%s:%s",context.getString(R.string.FaceFeature_Snap_Time), TimeUtils.formatTime(time)));

        // A similarity of -1 shows as --, and any other value is shown with a percent sign; a
        // non-numeric value makes parseInt throw.
        if(Integer.parseInt(info.similarity) == -1){
            // 相似度无效
            dataSimilar.setText(ScreenUtils.format("%s:--",context.getString(R.string.FaceFeature_Simulator)));
        }else {
            dataSimilar.setText(ScreenUtils.format("%s:%s%%",context.getString(R.string.FaceFeature_Simulator),info.similarity));
        }
        return child;
    }
}
