/*
 * Checks FaceDetailItemBinder's row. createView must fill the name, group, camera, time and
 * similarity labels from setNames and a FaceSnapInfo, decode the picture bytes into the image, and
 * report an image tap with the row's position. A second case covers a missing picture and a
 * similarity of -1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceDetailItemBinderTest {

    /**
     * Reads a label's text from the built row by view ID.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Builds a snapshot with a fixed camera and time, so only the picture and the similarity
     * change between tests.
     */
    private static FaceStructs.SnapQuery.FaceSnapInfo info(byte[] picture, String similarity) {
        FaceStructs.SnapQuery.FaceSnapInfo info = new FaceStructs.SnapQuery.FaceSnapInfo();
        info.picture = picture;
        info.cameraName = "Gate";
        info.snapTime = "2024-05-01 10:20:30";
        info.similarity = similarity;
        return info;
    }

    @Test
    public void rowShowsPictureAndLabelsAndReportsImageTaps() {
        // The expected snap time is the US short date and time, so the default locale is fixed
        // before anything formats it. The ":30" seconds of the input do not appear in the expected
        // text.
        Locale.setDefault(Locale.US);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG, so decoding yields a bitmap whose width of 4 can be checked.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        FaceStructs.SnapQuery.FaceSnapInfo snap = info(png.toByteArray(), "87");
        // The arguments are hasImgLeft true, hasImgRight false and itemEnable true, in
        // BaseFaceDetailItem's constructor order.
        FaceDetailItemBinder binder = new FaceDetailItemBinder(true, false, true);
        binder.setNames("Alice", "Staff");
        List<Integer> taps = new ArrayList<>();
        // Records the position passed to onItemClick; the boolean that List.add returns is dropped
        // by the void method reference.
        binder.itemClickListener = taps::add;

        // Position 5 is the value that the image tap must report.
        View row = binder.createView(new FrameLayout(activity), 5, snap);
        ImageView image = row.findViewById(R.id.ivFaceDetailItemImg);
        image.performClick();

        assertEquals("Name:Alice", text(row, R.id.tvFaceDetailItemName));
        assertEquals("Group:Staff", text(row, R.id.tvFaceDetailItemGroup));
        assertEquals("Camera:Gate", text(row, R.id.tvFaceDetailItemCamera));
        assertEquals("Snap time:5/1/24, 10:20 AM", text(row, R.id.tvFaceDetailItemTime));
        assertEquals("Similarity:87%", text(row, R.id.tvFaceDetailItemSimilar));
        assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // After decoding, the binder is expected to have set picture to null.
        assertNull(snap.picture);
        assertEquals(List.of(5), taps);
    }

    @Test
    public void rowWithoutPictureShowsDefaultImageAndInvalidSimilarity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A snapshot with a null picture and a similarity of "-1".
        View row = new FaceDetailItemBinder(true, false, true)
                .createView(new FrameLayout(activity), 0, info(null, "-1"));

        Bitmap shown = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.ivFaceDetailItemImg)).getDrawable()).getBitmap();
        assertNotNull(shown);
        // With no picture, the expected image is a default bitmap 48 pixels wide, and a similarity
        // of -1 must show as "--" rather than "-1%".
        assertEquals(48, shown.getWidth());
        assertEquals("Similarity:--", text(row, R.id.tvFaceDetailItemSimilar));
    }
}
