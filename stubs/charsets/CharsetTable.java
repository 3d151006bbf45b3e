// Stand-in for kotlin.text.Charsets under another name.
package charsets;

import java.nio.charset.Charset;

public final class CharsetTable {
    public static final Charset defaultCharset = kotlin.text.Charsets.UTF_8;

    private CharsetTable() {}
}
