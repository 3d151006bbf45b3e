// Stand-in for OkHttp's HttpUrl: a URL.
package httpclient;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class WebUrl {
    public final URI uri;
    /** The decoded path split at '/'; "" last when the path ends in '/'. */
    public final List<String> pathSegments;

    WebUrl(URI uri) {
        this.uri = uri;
        String path = uri.getPath().isEmpty() ? "/" : uri.getPath();
        pathSegments = Collections.unmodifiableList(Arrays.asList(path.substring(1).split("/", -1)));
    }

    /** This URL with {@code link} resolved against it (as a browser resolves a relative link). */
    public WebUrl resolve(String link) {
        return new WebUrl(uri.resolve(link));
    }

    @Override
    public String toString() {
        return uri.toString();
    }

    public static final class Builder {
        private URI uri;

        public Builder parse(WebUrl base, String url) {
            try {
                uri = base == null ? new URI(url) : base.uri.resolve(url);
                return this;
            } catch (java.net.URISyntaxException e) {
                throw new IllegalArgumentException("Invalid URL: " + url, e);
            }
        }

        public WebUrl build() {
            if (uri == null) throw new IllegalStateException("url == null");
            return new WebUrl(uri);
        }
    }
}
