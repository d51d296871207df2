/*
 * Downloads a URL's response body as one string.
 */
package ly.img.android.authorization;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.URL;

class LicenseResponseReader extends BufferedReader {

    private LicenseResponseReader(URL url) throws IOException {
        super(new HttpConnectionReader(url));
    }

    static String readUrl(URL url) throws IOException {
        LicenseResponseReader licenseResponseReader = new LicenseResponseReader(url);

        String content = "";
        String line;
        // readLine strips line terminators, so lines are joined with no separator; an empty body
        // yields an empty string.
        while ((line = licenseResponseReader.readLine()) != null) {
            content += line;
        }

        return content;
    }

}
