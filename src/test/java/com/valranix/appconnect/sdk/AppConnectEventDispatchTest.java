/*
 * Builds the SDK with AppConnect.Builder on the Robolectric application and follows three paths.
 * Events are stored and then sent to a local HttpServer. A push handed to
 * AppConnectFCMListenerService is listed and read through the inbox client. Conversion rules
 * carried by a push survive a rebuild of the SDK. Database and inbox calls answer through
 * callbacks, so every check polls with waitFor, which also idles the main looper.
 */
package com.valranix.appconnect.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Base64;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;
import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.extensions.mobileservices.google.AppConnectFCMListenerService;
import com.valranix.appconnect.sdk.inbox.AppConnectInboxConfig;
import com.valranix.appconnect.sdk.inbox.InboxMessage;
import com.valranix.appconnect.sdk.inbox.InboxQuery;
import com.valranix.appconnect.sdk.notifications.AppConnectNotificationConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPOutputStream;

/**
 * The SDK built as App builds it: the customer and a collected event are stored and the event
 * dispatch worker sends them in one batch to the SDK's server (here a local HTTP server); a push
 * received by the FCM service is stored in the inbox, listed and read as NotificationRepository
 * does; a push's conversion goal is reached after the SDK starts again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppConnectEventDispatchTest {

    @Test
    public void customerAndEventAreSentInOneBatch() throws Exception {
        // A copy-on-write list, because the server's handler threads add to it while the test
        // thread reads it.
        final List<String> requests = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free loopback port, which is read back for the SDK's URL.
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records every request as method, path and body, and answers each with status 200 and a
        // small success body.
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            final byte[] reply = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // The finally block stops the server even when an assertion fails; stop(0) does not wait
        // for open exchanges.
        try {
            final Application app = RuntimeEnvironment.getApplication();
            // a validated network, as the dispatch job's CONNECTED constraint asks
            final ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            final NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            // Clears WorkManager and scheduler state from earlier tests; initialize then runs only
            // if no default instance has been set up since.
            resetWorkManager();
            if (!WorkManager.isInitialized()) {
                WorkManager.initialize(app, new Configuration.Builder()
                        .setDefaultProcessName(Application.getProcessName()).build());
            }
            final AppConnect appConnect = new AppConnect.Builder(app, "test-sdk-key")
                    .withUrl("http://127.0.0.1:" + server.getAddress().getPort())
                    .build();

            // The customer update and the collected event are each expected as a stored record,
            // hence at least two below.
            appConnect.setCustomer("5551234567");
            appConnect.getCoreClient().collectEvent("fuel_taken");
            final List<Object> stored = new CopyOnWriteArrayList<>();
            waitFor(() -> {
                // Each round queries again, for at most 10 records, and the callback clears the
                // list first so earlier answers are not counted twice.
                appConnect.getAppConnectDatabase().getEventDB().getTopRecords(events -> {
                    stored.clear();
                    stored.addAll(events);
                }, 10);
                return stored.size() >= 2;
            });

            // Dispatch is asked for only after both records are stored, so they can go out in one
            // request.
            appConnect.getCoreClient().dispatchEvents();
            waitFor(() -> requests.stream().anyMatch(r -> r.startsWith("POST /event-collector/events")));

            // Takes the first request to the events path; all three checks run on that one body,
            // which shows that the customer and the event travelled together.
            final String batch = requests.stream().filter(r -> r.startsWith("POST /event-collector/events"))
                    .findFirst().get();
            assertTrue(batch, batch.contains("\"eventName\":\"USER_UPDATE\""));
            assertTrue(batch, batch.contains("\"eventName\":\"fuel_taken\""));
            assertTrue(batch, batch.contains("\"customerId\":\"5551234567\""));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void storedPushIsListedInTheInboxAndRead() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final AppConnect appConnect = new AppConnect.Builder(app, "inbox-sdk-key")
                .withUrl("http://127.0.0.1:9")
                .withInboxConfig(new AppConnectInboxConfig().withStorageLimit(500))
                .withNotificationConfig(new AppConnectNotificationConfig().setDefaultNotificationChannelImportance(4))
                .build();
        final Map<String, String> data = standardPush("inbox-sdk-key", "p1", "s1");
        // Asks for the push to be kept, which the inbox check below relies on.
        data.put("store", "true");
        receive(data);

        final List<InboxMessage> inbox = new CopyOnWriteArrayList<>();
        final InboxQuery query = new InboxQuery.Builder().type("PUSH-MESSAGE").anonymous(true).build();
        // getMessages answers in a callback, so the query is repeated until exactly one message
        // has come back.
        waitFor(() -> {
            appConnect.getInboxClient().getMessages(query, messages -> {
                inbox.clear();
                inbox.addAll(messages);
            });
            return inbox.size() == 1;
        });
        assertEquals("Fuel campaign", inbox.get(0).getPayload().getPushNotification().getContentTitle());
        assertEquals("UNREAD", inbox.get(0).getStatus());

        final List<InboxMessage> read = new CopyOnWriteArrayList<>();
        // readMessage answers with the message after the change, and its status is checked as
        // READ.
        appConnect.getInboxClient().readMessage(inbox.get(0).getId(), read::add);
        waitFor(() -> !read.isEmpty());
        assertEquals("READ", read.get(0).getStatus());
    }

    /** A push's conversion goal is still reached when its event comes after the app starts again. */
    @Test
    public void aGoalFromAPushIsReachedAfterARestart() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // Unlike the first test, WorkManager is initialised unconditionally, since the reset has
        // just cleared its instance.
        resetWorkManager();
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build());
        final AppConnect first = new AppConnect.Builder(app, "goal-sdk-key").withUrl("http://127.0.0.1:9")
                .withNotificationConfig(new AppConnectNotificationConfig().setDefaultNotificationChannelImportance(4))
                .build();
        final ByteArrayOutputStream rules = new ByteArrayOutputStream();
        // Closing the GZIP stream writes its trailer; toByteArray is read only after that, or the
        // data would be cut short.
        try (GZIPOutputStream gzip = new GZIPOutputStream(rules)) {
            gzip.write("[{\"event\":\"fuel_taken\",\"duration\":600000}]".getBytes(StandardCharsets.UTF_8));
        }
        final Map<String, String> data = standardPush("goal-sdk-key", "p2", "s2");
        // NO_WRAP keeps the encoded rules on one line, as a single push data value.
        data.put("cnrules", Base64.encodeToString(rules.toByteArray(), Base64.NO_WRAP));
        receive(data);
        final List<String> waiting = new CopyOnWriteArrayList<>();
        // Waits until the first instance has stored fuel_taken as a pending conversion event for
        // the current time.
        waitFor(() -> {
            first.getAppConnectDatabase().getGoalDao().getConversionEvents(System.currentTimeMillis(), waiting::addAll);
            return waiting.contains("fuel_taken");
        });

        // a new process: the SDK is built again over the same database
        AppConnectHolder.put(AppConnectConfig.getInstanceIdFromSdkKey("goal-sdk-key"), null);
        // Built again with the same key, so it opens the same database and finds the stored goal.
        final AppConnect restarted = new AppConnect.Builder(app, "goal-sdk-key").withUrl("http://127.0.0.1:9").build();
        // the goal queries run in order, so once this one answers the new goal client has its events
        final List<String> answered = new CopyOnWriteArrayList<>();
        restarted.getAppConnectDatabase().getGoalDao().getConversionEvents(System.currentTimeMillis(), answered::addAll);
        waitFor(() -> !answered.isEmpty());
        // Collected only after the new goal client has loaded the pending events, so the event can
        // count towards the goal.
        restarted.getCoreClient().collectEvent("fuel_taken");
        final List<String> stored = new CopyOnWriteArrayList<>();
        // A GOAL_ACHIEVED record among the stored events shows that the goal from the earlier
        // instance was reached.
        waitFor(() -> {
            restarted.getAppConnectDatabase().getEventDB().getTopRecords(events -> {
                stored.clear();
                events.forEach(event -> stored.add(((Event) event).getEventName()));
            }, 10);
            return stored.contains("GOAL_ACHIEVED");
        });
    }

    /** The data of a standard push from the SDK's server that opens the app. */
    private static Map<String, String> standardPush(final String sdkKey, final String pushId, final String scheduleId) {
        // A mutable map, so tests can add fields such as store or cnrules before handing it over.
        final Map<String, String> data = new HashMap<>();
        data.put("source", "AppConnect");
        data.put("sdkKey", sdkKey);
        data.put("pushType", "STANDARD");
        data.put("pushId", pushId);
        data.put("scheduleId", scheduleId);
        data.put("actionType", "OPEN_APP");
        data.put("title", "Fuel campaign");
        data.put("body", "Ten percent off today");
        return data;
    }

    /** Hands the push to the SDK's FCM service, as Firebase does. */
    private static void receive(final Map<String, String> data) {
        // create() runs the service's onCreate before the message arrives; onMessageReceived is
        // then called directly with a RemoteMessage carrying the data.
        Robolectric.buildService(AppConnectFCMListenerService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender").setData(data).build());
    }

    private static void waitFor(final BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about ten seconds plus idle time; each round runs pending
        // main-looper work, which callbacks posted there need.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * WorkManager and the SDK's job scheduling keep per-JVM state (the WorkManager instance, the
     * schedulers and their single scheduling thread), bound to the app of an earlier test, whose
     * looper is gone; drops it.
     */
    public static void resetWorkManager() throws ReflectiveOperationException {
        // Static fields are cleared by reflection; getDeclaredField throws NoSuchFieldException if
        // a library renames one.
        final java.lang.reflect.Field instance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        // With the default instance null, WorkManager.initialize no longer finds an existing
        // instance and can set up a new one.
        instance.set(null, null);
        final java.lang.reflect.Field executor = com.valranix.appconnect.sdk.scheduler.WorkManagerJobScheduler.class.getDeclaredField("executor");
        executor.setAccessible(true);
        executor.set(null, null);
        final java.lang.reflect.Field schedulers = com.valranix.appconnect.sdk.scheduler.AppConnectJobSchedulerProvider.class.getDeclaredField("schedulers");
        schedulers.setAccessible(true);
        ((Map<?, ?>) schedulers.get(null)).clear();
    }
}
