/*
 * Character reader over an HTTP response body, connecting in the constructor and decoding with the
 * platform default charset; non-HTTP URLs fail the cast.
 */
package ly.img.android.authorization;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

class HttpConnectionReader extends InputStreamReader {
    private static HttpURLConnection openConnection(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }

    HttpConnectionReader(URL url) throws IOException {
        super(openConnection(url).getInputStream());
    }
}
