/*
 * Robolectric tests of the components setup, the event reporter's flush, the log upload call and
 * the device info. Each test starts from a launched game with the log cleared. Both the main
 * looper and the components' worker looper are drained first, so queued setup work has already
 * finished. Results are checked mostly through the log lines written under the calmenex tag.
 */
package app.device;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.calmenex.utils.JNIBridge;
import com.solrito.free.casino.slots.Game;
import com.sun.net.httpserver.HttpServer;
import converter.JsonConverterFactory;
import httpclient.*;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import retrofit2.*;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  private static String logs() {
    // Joins the messages with ';' and adds a trailing '!' to each entry that carries a throwable,
    // for example "send error!".
    return ShadowLog.getLogsForTag("calmenex").stream().map(l -> l.msg + (l.throwable == null ? "" : "!")).collect(Collectors.joining(";"));
  }

  /**
   * Runs the tasks queued on the main looper, then those queued on the components' worker looper,
   * in that order.
   */
  private static void idle() {
    shadowOf(getMainLooper()).idle();
    shadowOf(ComponentUtils.workerHandler.getLooper()).idle();
  }

  @Before
  public void start() {
    Game.launch();
    idle();
    ShadowLog.clear();
  }

  /** The app start reads the manifest's version and runs the setup (info, reporting on, flush timer) only once. */
  @Test
  public void appStartRunsComponentsSetupOnce() {
    assertEquals("1.0.0", ComponentUtils.sdkVersion);
    assertTrue(ComponentUtils.isEnabled);
    assertEquals(1, ReportingState.status);
    assertEquals(10, DeviceInfo.INSTANCE.getDeviceInfo().size());
    assertTrue(ComponentUtils.flushTask.scheduledExecutionTime() > 0);
    // A marker value: if the second onCreate ran the setup again, it would overwrite this with the
    // manifest's version. Seeing it unchanged therefore shows that the setup ran only once.
    ComponentUtils.sdkVersion = "again";
    app.onCreate();
    idle();
    assertEquals("again", ComponentUtils.sdkVersion);
    // Restored for the later tests, which expect the manifest's version.
    ComponentUtils.sdkVersion = "1.0.0";
  }

  /** Events wait while off or disabled; the timer's flush sends each (sdk_version added, stopped by the hidden key), then empties the queue. */
  @Test
  public void flushSendsQueuedEventsOnlyWhileOn() {
    AnalyticsReporter r = ComponentUtils.reporter;
    r.pendingEvents.clear();
    Map<String, Object> event = new HashMap<>();
    r.queueEvent(event, "a");
    r.queueEvent(new HashMap<>(), "b");
    try {
      // Setting status to -1 (off), and then disabling the components, each leave both events in
      // the queue.
      ReportingState.status = -1;
      r.flushPendingEvents();
      ReportingState.status = 1;
      ComponentUtils.isEnabled = false;
      r.flushPendingEvents();
      assertEquals(2, r.pendingEvents.size());
      ComponentUtils.isEnabled = true;
      // The flush task is run directly instead of waiting for the timer, and idle then drains the
      // work it posts.
      ComponentUtils.flushTask.run();
      idle();
      assertTrue(r.pendingEvents.isEmpty());
      // The caller's own map is changed, because sdk_version is added into it.
      assertEquals(Map.of("sdk_version", "1.0.0"), event);
      // There are two events and two sends, and each send logs the same pair of lines.
      assertEquals("encrypt error!;encrypt data is null;encrypt error!;encrypt data is null", logs());
      assertEquals("Empty key", ShadowLog.getLogsForTag("calmenex").get(0).throwable.getMessage());
    } finally {
      ReportingState.status = 1;
      ComponentUtils.isEnabled = true;
    }
  }

  /** postLog is a form POST of data and md5 to base URL + client_logging; SendCallback logs success, code errors, no body and failures. */
  @Test
  public void postLogIsAFormPostAndSendCallbackLogsErrors() throws Exception {
    List<String> got = new ArrayList<>();
    // Reply script: the first three characters are the status code and the rest is the body. For
    // example, "500{}" means status 500 with body "{}".
    String[] reply = {"200{\"code\":0}"};
    // Port 0 lets the system pick a free port, which is read back below to build the base URL.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", x -> {
      got.add(x.getRequestMethod() + x.getRequestURI() + " " + x.getRequestHeaders().getFirst("Content-Type") + " " + new String(x.getRequestBody().readAllBytes()));
      byte[] body = reply[0].substring(3).getBytes();
      x.sendResponseHeaders(Integer.parseInt(reply[0].substring(0, 3)), body.length);
      x.getResponseBody().write(body);
      x.close();
    });
    server.start();
    WebUrl url = new WebUrl.Builder().parse(null, "http://127.0.0.1:" + server.getAddress().getPort() + "/api/").build();
    Executor main = p_2.a.b();
    u_2 retrofit = new u_2(new HttpClient(new HttpClient.Builder()), url,
        List.of(new a_2(), new JsonConverterFactory(ComponentUtils.reporter.gson)), p_2.a.a(main), main, false);
    AnalysisService service = (AnalysisService) Proxy.newProxyInstance(AnalysisService.class.getClassLoader(),
        new Class[]{AnalysisService.class}, new t_2(retrofit, AnalysisService.class));
    assertEquals("send success: raw", post(service));
    // Shows the form encoding: the space becomes + and & becomes %26.
    assertEquals(List.of("POST/api/client_logging application/x-www-form-urlencoded data=a+b&md5=c%26d"), got);
    reply[0] = "200{\"code\":3}";
    assertEquals("code error", post(service));
    reply[0] = "500{}";
    assertEquals("response data is error", post(service));
    // With the server stopped, the request itself fails, which produces the failure log.
    server.stop(0);
    assertEquals("send error!", post(service));
  }

  private String post(AnalysisService service) throws InterruptedException {
    ShadowLog.clear();
    service.postLog("a b", "c&d").enqueue(new SendCallback("raw"));
    // Waits up to about five seconds (500 tries of 10 ms) for the response callback to be queued
    // on main, and then runs it.
    for (int i = 0; i < 500 && shadowOf(getMainLooper()).isIdle(); i++) Thread.sleep(10);
    shadowOf(getMainLooper()).idle();
    return logs();
  }

  /** collectInfo fills every key and derives the same duid as the game's getMetaInfo. */
  @Test
  public void collectInfoHasEveryKeyAndMetaInfosDuid() throws Exception {
    // Cleared before each read, so both calls start from the same empty prefs and a missing id
    // file.
    clearId();
    JSONObject meta = new JSONObject(JNIBridge.getMetaInfo());
    clearId();
    DeviceInfo.INSTANCE.collectInfo();
    Map<String, Object> info = DeviceInfo.INSTANCE.getDeviceInfo();
    assertEquals(Set.of("android", "imei", "duid", "appname", "packagename", "app_version", "app_version_short", "gps_adid", "fire_adid", "sysinfo"), info.keySet());
    assertEquals(Set.of("Locale", "SDK", "NetworkCountryIso", "MODEL"), ((Map<?, ?>) info.get("sysinfo")).keySet());
    assertEquals(36, meta.getString("duid").length());
    for (String key : new String[]{"duid", "android", "appname", "packagename"}) assertEquals(meta.opt(key), info.get(key));
    assertEquals("", info.get("imei"));
  }

  private void clearId() {
    // Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, so the next read sees the empty
    // store.
    app.getSharedPreferences("Cocos2dxPrefsFile", 0).edit().clear().commit();
    app.deleteFile("elestormid");
  }
}
