package module.appui.java.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.Ui;
import org.obvaren.nsf.backend.BackendServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * C7: the image preview saves the picture the server serves (a seeded one, an uploaded photo) into
 * Pictures/<package> as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewImageSaveTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void saveWritesTheServedPictureToTheGallery() throws Exception {
        // a photo in the UpYun bucket, as an upload leaves it, beside order 4's seeded picture
        File uploaded = new File(BackendServer.start().bucket, "upload/20190601/photo.png");
        uploaded.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", uploaded);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class)
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(
                        BackendServer.db().get("orders", "4").list("img").get(0).toString(), "/upload/20190601/photo.png")));
        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
        assertSaved(preview, 48, 36);
        ((ViewPager) preview.findViewById(R.id.image_preview)).setCurrentItem(1);
        assertSaved(preview, 30, 20);
    }

    private static void assertSaved(PreviewImageActivity preview, int width, int height) throws Exception {
        preview.findViewById(R.id.iv_save).performClick();
        Ui.idleUntil(() -> "保存成功".equals(Ui.toast()));
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                preview.getPackageName());
        File saved = dir.listFiles()[0];
        BufferedImage image = ImageIO.read(saved);
        assertEquals(width + "x" + height, image.getWidth() + "x" + image.getHeight());
        saved.delete();
        ShadowToast.reset();
    }
}
