/*
 * One Robolectric test opens the picture preview from an intent carrying two image paths, start
 * position 1 and flag "flagtwo". It then checks the page counter, pages back and taps the picture
 * to close the screen. The counter is 1-based: position 1 out of two pictures shows 2/2.
 */
package module.appui.java.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.Arrays;

import module.appui.java.Shared;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The preview of an article's pictures (saving a served picture: FragmentShifuTest, from a master's cases). */
@RunWith(RobolectricTestRunner.class)
public class PreviewImageActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Shared.Screens screens = new Shared.Screens();

    @Test
    public void previewPagesThroughThePicturesAndATapClosesIt() {
        Intent intent = new Intent(Shared.app(), PreviewImageActivity.class)
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("news/a.png", "news/b.png")))
                .putExtra("position", 1).putExtra("flag", "flagtwo");
        PreviewImageActivity preview = Shared.track(Robolectric.buildActivity(PreviewImageActivity.class, intent).setup()).get();
        TextView position = preview.findViewById(R.id.tv_img_postion);
        assertEquals("2/2", position.getText().toString());
        ViewPager pager = preview.findViewById(R.id.image_preview);
        // Switching pages is followed by idling the main looper so that posted work, including the
        // counter update, runs before the counter is read.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", position.getText().toString());

        ((PhotoView) pager.getChildAt(0).findViewById(com.evneren.hcomm.R.id.img_photo_view)).performClick();
        assertTrue(preview.isFinishing());
    }
}
