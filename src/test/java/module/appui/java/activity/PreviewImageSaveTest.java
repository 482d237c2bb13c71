package module.appui.java.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.R;
import org.obvaren.nsf.Ui;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C7: the image preview saves the shown picture into Pictures/<package> as a PNG. */
@RunWith(RobolectricTestRunner.class)
public class PreviewImageSaveTest {

    @Test
    public void saveWritesThePictureToTheGallery() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/a.png", ex -> {
            ex.sendResponseHeaders(200, png.size());
            try (OutputStream out = ex.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class)
                    .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(
                            "http://127.0.0.1:" + server.getAddress().getPort() + "/a.png")));
            PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
            preview.findViewById(R.id.iv_save).performClick();
            Ui.idleUntil(() -> "保存成功".equals(Ui.toast()));
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    preview.getPackageName());
            assertEquals(1, dir.listFiles().length);
            assertTrue(dir.listFiles()[0].getName().endsWith(".png"));
        } finally {
            server.stop(0);
        }
    }
}
