package org.obvaren.nsf;

import org.junit.rules.ExternalResource;
import org.obvaren.nsf.backend.BackendServer;

/**
 * Starts the backend stand-in once per JVM, seeds its state afresh before each test and points
 * ApiUrl at it. Use as {@code @Rule public BackendRule backend = new BackendRule();}.
 */
public class BackendRule extends ExternalResource {

    @Override
    protected void before() {
        BackendServer.reset();
        pointApiUrl(BackendServer.start());
    }

    /**
     * Sets ApiUrl's bases, and the URLs built from BASE_URL_WEB when ApiUrl loaded, to the server.
     */
    public static void pointApiUrl(BackendServer server) {
        try {
            Class<?> api = Class.forName("com.evneren.hcomm.http.ApiUrl");
            api.getField("APP_BASE_URL").set(null, server.baseUrl());
            api.getField("BASE_URL_WEB").set(null, server.webUrl());
            api.getField("APP_IMG_URL").set(null, server.imgUrl());
            api.getField("APP_AGREEMENT_URL").set(null, server.webUrl() + "richText?type=&appsign=1");
            api.getField("APP_RS_URL").set(null, server.webUrl() + "richText?type=4&appsign=1");
            api.getField("REFERENCE_PRICE").set(null, server.webUrl() + "referencePrice?appsign=1&category_id=");
        } catch (ReflectiveOperationException e) {
            // ApiUrl does not compile yet
        }
    }
}
