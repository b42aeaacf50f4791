/*
 * Base class for the app's Robolectric tests. Before each test it starts a backend server and
 * points the JVM's HTTP proxy at it, so every plain-http request, from the app or from the helpers
 * here, reaches that server whatever host name the URL carries. Tests seed server data with post,
 * signIn and addUser, read it back with get and users, and step the main looper with waitFor and
 * settle until an asynchronous result appears. After each test the static Facebook login state is
 * reset and the server is stopped.
 */
package com.talritix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;

import backend.BackendServer;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.talritix.utils.UtilShared;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs each test against a fresh backend stand-in, reached through the JVM's proxy settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Replaced before every test, so server data never carries over between tests.
     */
    protected BackendServer server;
    protected Context app;

    @Before
    public void startServer() {
        // The port is read back from the server rather than assumed, so the proxy always follows
        // whatever port it actually bound.
        server = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        app = RuntimeEnvironment.getApplication();
        // Gives the app's own package entry a signature in Robolectric's package manager, so app
        // code that reads its package signatures finds one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.talritix").signatures =
                new Signature[] {new Signature("7a6f6f")};
    }

    @After
    public void stopServer() {
        // Login state is static and would otherwise leak into the next test; the server is stopped
        // last, after these resets.
        AccessToken.setCurrentAccessToken(null);
        LoginManager.standInAccount(null);
        server.stop();
    }

    /** Signs in as the app does after a Facebook login, without the login button. */
    protected void signIn(String fbid, String name, String matchwith) throws Exception {
        // Values are pasted into the JSON body unescaped, so the fbid and name must not contain
        // quotes or backslashes. The server-side user always gets gender male, whatever matchwith
        // says.
        AccessToken.setCurrentAccessToken(new AccessToken(fbid));
        UtilShared.setStringPreference(app, "fbid", fbid);
        UtilShared.setStringPreference(app, "profileName", name);
        UtilShared.setStringPreference(app, "matchwith", matchwith);
        UtilShared.setStringPreference(app, "countrycode", "TR");
        post("user", "{\"fbid\":\"" + fbid + "\",\"name\":\"" + name + "\",\"gender\":\"male\"}");
    }

    protected void addUser(String fbid, String name, String gender) throws Exception {
        // Users added here differ from the signed-in user: country DE and whichphoto "0" are set,
        // and no local preferences change.
        post("user", "{\"fbid\":\"" + fbid + "\",\"name\":\"" + name + "\",\"gender\":\"" + gender
                + "\",\"country_code\":\"DE\",\"whichphoto\":\"0\"}");
    }

    /**
     * Reads a private field declared directly on the given type, not on one of its superclasses;
     * any reflection failure becomes an AssertionError, so the test fails instead of throwing a
     * checked exception.
     */
    protected static Object field(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 steps of 50 ms each give the ten seconds.
        waitFor(condition, 200);
    }

    private static void waitFor(BooleanSupplier condition, int steps) throws InterruptedException {
        // The condition is checked before each idle, so if it already holds there is no sleep and
        // only the final idle below runs. On timeout this method does not fail; the caller's next
        // assertion reports the problem.
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle delivers main-thread work posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper for about a second, for answers that are to change nothing. */
    protected static void settle() throws InterruptedException {
        // The condition never holds, so the loop runs all 20 steps, about one second.
        waitFor(() -> false, 20);
    }

    protected String get(String pathAndQuery) {
        return call("GET", "http://chat-service.example/" + pathAndQuery, null, null);
    }

    /** Every user the server holds. */
    protected String users() {
        return get("users?matchwith=all");
    }

    protected String post(String path, String form) {
        // A body starting with "{" is sent as JSON; any other body is sent as a URL-encoded form.
        boolean json = form.startsWith("{");
        return call("POST", "http://chat-service.example/" + path, form.getBytes(StandardCharsets.UTF_8),
                json ? "application/json" : "application/x-www-form-urlencoded");
    }

    /** One HTTP call through the proxy; the body of a 200 answer, else null. */
    protected String call(String method, String url, byte[] body, String type) {
        try {
            return send(method, url, body, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String send(String method, String url, byte[] body, String type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        // GET calls pass a null body, so no output stream is opened and the request carries no
        // Content-Type.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", type);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        // Any status other than 200 yields null, so a caller comparing the result with equals
        // throws NullPointerException instead of failing an assertion.
        if (connection.getResponseCode() != 200) {
            return null;
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }
}
