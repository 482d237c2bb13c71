/*
 * Robolectric tests for HHttp that run a real local HTTP server on a free port and point
 * ApiUrl.APP_BASE_URL at it. Each test starts a request, pumps the main looper through idleUntil
 * until the callback fields show a result, then checks the payload and that the callbacks ran on
 * the main thread. /api/echo returns the method, query and body; /file returns 64 KiB of zeros;
 * /slow sends 1 KiB and holds the rest until mRelease opens. tearDown opens mRelease before
 * stopping the server, so a held /slow handler ends.
 */
package com.evneren.hcomm.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evneren.hcomm.utils.HUserTool;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HHttpTest {

    private static final int FILE_SIZE = 64 * 1024;

    private HttpServer mServer;
    /**
     * Opened once per test instance, either by cancelDownloadStopsIt or by tearDown; /slow waits
     * on it for at most five seconds.
     */
    private final CountDownLatch mRelease = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets /slow block on mRelease without stalling other requests.
        mServer.setExecutor(Executors.newCachedThreadPool());
        mServer.createContext("/api/echo", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The echo format is method, space, raw query, space, body. A GET to ?x=1 with no body
            // gives "GET x=1 ", and a POST with no query gives "POST null " followed by the body.
            reply(ex, (ex.getRequestMethod() + " " + ex.getRequestURI().getQuery() + " " + body).getBytes(StandardCharsets.UTF_8));
        });
        mServer.createContext("/file", ex -> reply(ex, new byte[FILE_SIZE]));
        // Sends the first 1 KiB, then waits before the rest.
        mServer.createContext("/slow", ex -> {
            ex.sendResponseHeaders(200, FILE_SIZE);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(new byte[1024]);
                out.flush();
                mRelease.await(5, TimeUnit.SECONDS);
                out.write(new byte[FILE_SIZE - 1024]);
            } catch (Exception ignored) {
            }
        });
        mServer.start();
        ApiUrl.APP_BASE_URL = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        mRelease.countDown();
        mServer.stop(0);
    }

    private static void reply(HttpExchange ex, byte[] bytes) throws java.io.IOException {
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Polls every 10 ms for up to 5 s and idles the main looper each round, so callbacks posted
     * there run. On timeout it returns quietly and leaves the assertions to fail.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static class Result implements HttpRequest {
        String body;
        String fail;
        int type;
        boolean onMain;

        @Override
        public void onSuccess(String result, int type) {
            body = result;
            this.type = type;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFail(int errorNo, String msg) {
            // String.valueOf turns a null message into "null", so fail is non-null after any
            // onFail call and idleUntil can stop.
            fail = String.valueOf(msg);
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Test
    public void getAndPostReachOnSuccessOnMainThread() throws Exception {
        HUserTool.setToken(RuntimeEnvironment.getApplication(), "tk1");
        Map<String, String> params = new HashMap<>();
        params.put("a", "1");
        params.put("b", null);
        Result get = new Result();
        Result post = new Result();
        HHttp.HGet("api/echo?x=1", 7, get);
        HHttp.HPost("api/echo", params, 8, post);
        idleUntil(() -> get.body != null && post.body != null);

        assertEquals("GET x=1 ", get.body);
        assertEquals(7, get.type);
        assertTrue(get.onMain);
        // Null values are left out; the stored token is added.
        assertEquals("POST null a=1&token=tk1", post.body);
        assertEquals(8, post.type);
        assertTrue(post.onMain);
    }

    @Test
    public void refusedConnectionReachesOnFail() throws Exception {
        int port;
        // Binding port 0 and then closing the socket gives a port that was free a moment ago and
        // now has no listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Result result = new Result();
        HHttp.HGet("http://127.0.0.1:" + port + "/api/echo", 1, result);
        idleUntil(() -> result.fail != null);

        assertTrue(result.fail, result.fail.startsWith("Failed to connect"));
        assertTrue(result.onMain);
    }

    /** An HTTP error status reaches onFail, not onSuccess with the error page. */
    @Test
    public void errorStatusReachesOnFail() throws Exception {
        Result result = new Result();
        HHttp.HGet("api/missing", 1, result);
        idleUntil(() -> result.fail != null || result.body != null);

        assertNull(result.body);
        // Pins the exact message format: "unknown" followed by the 404 reason phrase.
        assertEquals("unknown Not Found", result.fail);
        assertTrue(result.onMain);
    }

    @Test
    public void downloadReportsProgressAndFinishes() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.apk");
        Progress progress = new Progress();
        HHttp.downLoad("file", file.getPath(), progress);
        idleUntil(() -> progress.finished);

        // total comes from the announced length of 65536, and done must reach it, so the last
        // progress call reports the whole file.
        assertEquals(FILE_SIZE, progress.total);
        assertEquals(FILE_SIZE, progress.done);
        assertEquals(FILE_SIZE, file.length());
    }

    @Test
    public void cancelDownloadStopsIt() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "b.apk");
        Progress progress = new Progress();
        HHttp.downLoad("slow", file.getPath(), progress);
        // Waits until the first 1 KiB has been reported, so the cancel happens mid-transfer while
        // /slow is held.
        idleUntil(() -> progress.done > 0);
        HHttp.cancelDownload();
        // Releases the server after cancelling, so any continued read would find the rest
        // available; the 300 ms sleep and the idle give late callbacks time to show up.
        mRelease.countDown();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // A cancel must end silently: neither onFinish nor onFail runs, and the file stays shorter
        // than 64 KiB.
        assertFalse(progress.finished);
        assertFalse(progress.failed);
        assertTrue(file.length() < FILE_SIZE);
    }

    static class Progress implements DownloadProgress {
        /**
         * volatile because onDownLoad may run on a worker thread while idleUntil reads these
         * fields on the test thread.
         */
        volatile long total;
        volatile long done;
        boolean finished;
        boolean failed;

        @Override
        public void onFail(Throwable throwable) {
            failed = true;
        }

        @Override
        public void onFinish() {
            // True only if onFinish ran on the main looper, so downloadReportsProgressAndFinishes
            // also checks the thread.
            finished = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onDownLoad(long totalLength, long downloadLength) {
            total = totalLength;
            done = downloadLength;
        }
    }
}
