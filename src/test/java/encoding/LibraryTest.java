/*
 * Checks assorted library code under Robolectric: the JSON helpers, PDF417 codewords from
 * TextCodec, an audio-attributes value type with its Bundle round trip, and the d0_2/e0_2 dispatch
 * runnables. It also checks the S SDK's one-time start and info answers, and ProviderFactory's
 * index table. Small helpers turn results into space-separated strings, so each case compares
 * against one literal. make and args build constructor arguments by reflection, with logging
 * proxies for interfaces, and the dispatcher test matches the logs against those arguments.
 */
package encoding;

import static java.util.stream.Collectors.joining;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.provider.Settings;
import android.util.*;
import android.view.View;
import android.widget.ImageView;
import appcore.AppInstance;
import com.applovin.exoplayer2.b.*;
import com.calmenex.utils.*;
import com.google.android.exoplayer2.source.j_2;
import com.google.android.gms.tasks.*;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.welvarix.ssdk.ces.a_2;
import com.welvarix.ssdk.ces.e;
import configsource.ConfigSource;
import injection.*;
import lazyprovider.ComponentProvider;
import remotesource.RemoteConfigSource;
import resolver.SettingsResolver;
import sessioncomponent.SessionComponent;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
  private final Context app = RuntimeEnvironment.getApplication();

  /** Game JSON gives Integer/Long/Double, strings, booleans, null, lists, HashMaps; DoubleAdapter writes NaN/infinities as strings. */
  @Test
  public void jsonHelpers() throws Exception {
    // Single quotes are swapped for double quotes so the literal stays readable; 2.0 must come
    // back as Integer 2, and 3000000000, beyond int range, as a Long.
    HashMap<String, Object> m = JNIBridge.convertJsonToStringValue(
        "{'i':42,'f':2.0,'l':3000000000,'d':1.5,'s':'x','b':true,'n':null,'a':[1,'y'],'o':{'k':{'z':false}}}".replace('\'', '"'));
    assertEquals(Arrays.asList(42, 2, 3000000000L, 1.5, "x", true, null, List.of(1, "y"), Map.of("k", Map.of("z", false))),
        Stream.of("i", "f", "l", "d", "s", "b", "n", "a", "o").map(m::get).toList());
    // The nested object two levels down must still be a HashMap.
    assertEquals(HashMap.class, ((Map<?, ?>) m.get("o")).get("k").getClass());
    // Null and empty input both give null, not an empty map.
    assertNull(JNIBridge.convertJsonToStringValue(null));
    assertNull(JNIBridge.convertJsonToStringValue(""));
    DoubleAdapter d = new DoubleAdapter();
    // 0/0.0 and ±1/0.0 make NaN and the infinities, which toJson quotes; null gives the bare
    // literal null and finite numbers stay plain.
    assertEquals("null \"NaN\" \"Infinity\" \"-Infinity\" 1.5", Stream.of(null, 0 / 0.0, 1 / 0.0, -1 / 0.0, 1.5).map(d::toJson).collect(joining(" ")));
    assertNull(d.fromJson("null"));
    assertEquals(2.5, d.fromJson("2.5"), 0);
  }

  /**
   * The encoders append codewords as chars; cw prints each as its int value, space-separated,
   * followed by end.
   */
  private static String cw(StringBuilder s, Object end) {
    return s.chars().mapToObj(String::valueOf).collect(joining(" ")) + end;
  }

  /**
   * Byte-compacts b from index start; with one byte, latch 0 gives the shift 913 and latch 1 the
   * latch 901.
   */
  private static String bytes(int start, int latch, String b) {
    StringBuilder s = new StringBuilder();
    TextCodec.encodeBytes(b.getBytes(TextCodec.latin1), start, b.length() - start, latch, s);
    return cw(s, "");
  }

  /**
   * Text-compacts t from sub-mode mode and appends, after a slash, the sub-mode that encodeText
   * returns.
   */
  private static String text(String t, int mode) {
    StringBuilder s = new StringBuilder();
    return cw(s, " /" + TextCodec.encodeText(t, 0, t.length(), s, mode));
  }

  /** PDF417 codewords worked out by hand: byte shift/latch, 6-byte groups, numeric, text sub-modes. */
  @Test
  public void textCodecGivesPdf417Codewords() {
    assertEquals("913 65", bytes(0, 0, "A"));
    assertEquals("901 65", bytes(0, 1, "A"));
    // Six bytes with no latch asked for use 924 and one group: 0x010203040506 = 1108152157446,
    // which in base 900 is 1, 620, 89, 74, 846.
    assertEquals("924 1 620 89 74 846", bytes(0, 0, "\1\2\3\4\5\6"));
    // Start 1 skips the tab; seven bytes give 901, one six-byte group of five codewords, then the
    // leftover byte 255 as is.
    assertEquals("901 1 620 89 74 846 255", bytes(1, 0, "\t\1\2\3\4\5\6\377"));
    StringBuilder s = new StringBuilder();
    // The 15 digits from index 1 get a leading 1, making 1000213298174000, and that number in base
    // 900 gives the six codewords.
    TextCodec.encodeDigits("x000213298174000", 1, 15, s);
    assertEquals("1 624 434 632 282 200", cw(s, ""));
    // Two text values make one codeword, high*30+low: P=15 and D=3 give 453, F=5 with mixed latch
    // 28 gives 178, and the lone 7 is padded with 29 to 239, ending in mixed, 2.
    assertEquals("453 178 121 239 /2", text("PDF417", 0));
    assertEquals("810 59 /1", text("ab", 0));
    assertEquals("27 59 /1", text("aB", 1));
    // A one-shot punctuation shift (29) keeps the sub-mode: A=0 with the shift gives 29, then !
    // (10) padded with 29 gives 329, and the result stays in mode 0.
    assertEquals("29 329 /0", text("A!", 0));
    assertEquals("855 750 59 29 /0", text("#;<A", 0));
    // A digit needs the mixed latch (28*30+1=841); a following lowercase letter latches to lower
    // (27*30+0=810), ending in 1, while a semicolon takes a punctuation shift instead
    // (29*30+0=870) and leaves mixed, 2.
    assertEquals("841 810 /1", text("1a", 0));
    assertEquals("841 870 /2", text("1;", 0));
  }

  /** Audio attributes: defaults, a(Bundle) (also as br), equality, and the platform AudioAttributes, built once. */
  @Test
  public void audioAttributes() {
    // The bundle below carries the same four numbers as ar, as, at and au, in that order, under
    // keys 0 to 3, which is what Integer.toString(i, 36) gives.
    d_2 d = new d_2.a_2().ar(2).as(1).at(14).au(3).dB();
    Bundle b = new Bundle();
    for (int i = 0; i < 4; i++) b.putInt(Integer.toString(i, 36), new int[]{2, 1, 14, 3}[i]);
    assertEquals(d, d_2.br.fromBundle(b));
    // An empty bundle yields the default instance jD, whose four fields read 0, 0, 1 and 1.
    assertEquals(d_2.jD, d_2.a(new Bundle()));
    assertEquals("0011", "" + d_2.jD.jE + d_2.jD.jF + d_2.jD.jG + d_2.jD.jH);
    AudioAttributes a = d.dA();
    // dA builds the platform object once and returns that same object on later calls.
    assertSame(a, d.dA());
    // The builder's 2 comes back as content type, 14 as usage, 3 as capture policy and 1 as flag
    // bit 0.
    assertEquals("2 14 3 1", a.getContentType() + " " + a.getUsage() + " " + a.getAllowedCapturePolicy() + " " + (a.getFlags() & 1));
  }

  /**
   * Uses String.valueOf, so null prints as null; the dispatcher test matches log tails against
   * this form.
   */
  private static String join(Object[] a) {
    return Stream.of(a).map(String::valueOf).collect(joining(" "));
  }

  private Object make(Class<?> t) throws Exception {
    // Primitives get fixed numbers: long 5, int 3, and 1.0 for every other primitive type.
    if (t.isPrimitive()) return t == long.class ? 5L : t == int.class ? (Object) 3 : 1.0;
    if (t == String.class || t == List.class) return t == List.class ? List.of(1) : "s";
    if (t == Pair.class) return new Pair<>(3, new j_2.b_2());
    if (t == Bitmap.class) return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    if (View.class.isAssignableFrom(t)) return new ImageView(app);
    Object self = new Object();
    // Interfaces get a proxy that sends Object methods to a plain object and logs every other call
    // under tag rec with its method name and arguments, so a dispatch shows up in the log.
    if (t.isInterface()) return Proxy.newProxyInstance(t.getClassLoader(), new Class<?>[]{t}, (p, m, a) ->
        m.getDeclaringClass() == Object.class ? m.invoke(self, a) : Log.d("rec", m.getName() + " " + join(a)));
    // Other classes are built through their public constructor with the fewest parameters,
    // recursing into make for each argument.
    Constructor<?> k = Stream.of(t.getConstructors()).min(Comparator.comparing(Constructor::getParameterCount)).get();
    return k.newInstance(args(k));
  }

  private Object[] args(Constructor<?> k) throws Exception {
    Object[] a = new Object[k.getParameterCount()];
    for (int i = 0; i < a.length; i++) a[i] = make(k.getParameterTypes()[i]);
    return a;
  }

  /** Each d0_2/e0_2 case (but billing, Facebook, messaging) hands its values to the target its constructor names. */
  @Test
  public void dispatchersReachTheirTargets() throws Exception {
    List<String> said = new ArrayList<>();
    // Each public constructor of both classes is tried, except those whose signature mentions
    // billing, facebook, h5 or Callable.
    for (Constructor<?> k : Stream.of(d0_2.class, e0_2.class).flatMap(c -> Stream.of(c.getConstructors())).toList()) {
      if (k.toString().matches(".*(billing|facebook|h5|Callable).*")) continue;
      Object[] a = args(k);
      // The log is cleared first so the joined log holds only this dispatch.
      ShadowLog.clear();
      ((Runnable) k.newInstance(a)).run();
      String log = ShadowLog.getLogs().stream().map(l -> l.tag + ":" + l.msg).collect(joining(";"));
      // A direct target must log all arguments at the end of its message; a proxy target must log
      // under rec and end with the last argument.
      assertTrue(k + ": " + log, log.endsWith(" " + join(a)) || log.startsWith("rec:") && log.endsWith(" " + a[a.length - 1]));
      // Cuts each entry from tag:method args down to tag.method, so the sorted list names what was
      // called without argument values.
      said.add(log.replaceAll(":(\\w+)[^;]*", ".$1"));
    }
    Collections.sort(said);
    assertEquals("[a_2.a, a_2.c, a_2.e, a_2.h, a_2.i, a_2.j, b_2.a, b_2.b, b_2.d, b_2.f, c_2.f, d_2.a, d_2.b, f_2.a, i_2.c, l_2.c, l_2.f, m_2.z, "
        + "rec.onAudioDecoderInitialized, rec.onVideoDecoderInitialized, rec.p;rec.c, rec.r;rec.b, rec.w, rec.w, rec.x, rec.z, rec.z]", said.toString());
    TaskCompletionSource<Object> ok = new TaskCompletionSource<>(), bad = new TaskCompletionSource<>();
    Exception ex = new Exception();
    // With a direct executor, d0_2 completes the given source from the Callable: the result of the
    // task it returns ("ok"), or the exception it throws.
    new d0_2((Callable<?>) () -> Tasks.forResult("ok"), Runnable::run, ok).run();
    new d0_2((Callable<?>) () -> { throw ex; }, Runnable::run, bad).run();
    assertEquals("ok", ok.getTask().getResult());
    assertSame(ex, bad.getTask().getException());
  }

  /** The S SDK starts once (one instance, details reported once), answers info codes, reports only changed channels. */
  @Test
  public void sSdkStartsOnceAndAnswers() throws Exception {
    // Sets e's static j to null and k to false so the SDK start runs again in this test.
    for (String name : new String[]{"j", "k"}) {
      Field field = e.class.getDeclaredField(name);
      field.setAccessible(true);
      field.set(null, name.equals("k") ? false : null);
    }
    // The SDK's reported values collect here, keyed by number; clearing the map leaves only this
    // test's writes.
    Map<Integer, Object> v = a_2.values;
    v.clear();
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("0a0b")};
    // The trailing space is dropped in the answer to 201, which is just abc.
    Settings.Secure.putString(app.getContentResolver(), "android_id", "abc ");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
    e s = e.a(app, "key", 0, 2, 3);
    assertSame(s, e.c());
    // The first start reports once: 101 is "1", 102 the key, 114 the 2 passed in, 106 the package
    // name and 104 a 36-character value.
    assertEquals(Arrays.asList("1", "key", 2, app.getPackageName(), 36), Arrays.asList(v.get(101), v.get(102), v.get(114), v.get(106), v.get(104).toString().length()));
    v.clear();
    // A second start with other arguments returns the same instance and writes nothing.
    assertSame(s, e.a(app, "other", 0, 0, 0));
    assertEquals(Map.of(), v);
    // A null value in the map is stored as an empty string, as the JSON answer to 133 shows.
    s.a(new HashMap<>(Collections.singletonMap("n", null)));
    // Info codes answer from the device: 121 the language, 122 the short time-zone name, 201 the
    // trimmed android_id, 133 the stored map as JSON, and 135 a fixed colon-separated string.
    assertEquals(Arrays.asList(Locale.getDefault().getLanguage(), TimeZone.getDefault().getDisplayName(false, 0), "abc", "{\"n\":\"\"}",
        "E2:6E:7B:99:35:70:E3:5E:A1:7C:3C:E9:EF:34:4C:FD:0A:C5:5C:62"), Stream.of(121, 122, 201, 133, 135).map(i -> s.a(i, null)).toList());
    // 136 answers the bytes of the signature set above, 0a0b read as 10 and 11.
    assertArrayEquals(new byte[]{10, 11}, (byte[]) s.a(136, null));
    // Five calls but only three distinct values: repeating b or d with the same value is not
    // reported again, leaving three writes and three y_2.c log lines.
    s.b("ch"); s.b("ch"); s.c("sub"); s.d("tag"); s.d("tag");
    assertEquals(Map.of(103, "ch", 111, "sub", 112, "tag"), v);
    assertEquals(3, ShadowLog.getLogsForTag("SSdk").stream().filter(l -> l.msg.equals("y_2.c")).count());
  }

  /** Each ProviderFactory index returns the dependency it names; a missing provider is an error. */
  @Test
  public void providerFactoryIndices() {
    AppInstance ai = new AppInstance();
    ConfigSource config = new ConfigSource();
    ComponentProvider<SessionComponent> session = SessionComponent::new;
    ComponentProvider<RemoteConfigSource> remote = RemoteConfigSource::new;
    Dependencies deps = new Dependencies(ai, config, session, remote);
    Object[] want = {SettingsResolver.instance(), ai, config, session, RemoteConfigManager.getInstance(), SessionManager.getInstance(), remote};
    // Index i must give exactly want[i]: 0 the settings resolver, 1 to 3 the objects passed in, 4
    // and 5 the global managers, 6 the remote provider.
    for (int i = 0; i < want.length; i++) assertSame(want[i], new ProviderFactory(deps, i).get());
    // Index 3 with a null session provider throws NullPointerException from get.
    assertThrows(NullPointerException.class, () -> new ProviderFactory(new Dependencies(ai, config, null, null), 3).get());
  }
}
