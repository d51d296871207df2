/*
 * Loads a license stored as a JSON asset, parses it into final fields and classifies its expiry
 * once, at construction time. The constructor reads the asset as UTF-8 and keeps a copy of the
 * text with the signature member cut out. It then reads domains, owner, signature, app
 * identifiers, expiry, platform, API token, the enterprise flag and optional features.
 * LicenseVerifier in the same package checks the signature through getContent and getSignature,
 * while hasFeature and hasAppIdentifier answer queries against the parsed arrays.
 */
package ly.img.android.authorization.license;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import ly.img.android.AuthorizationException;
import ly.img.android.Feature;
import ly.img.android.LicenseInvalidException;
import ly.img.android.PESDK;
import ly.img.android.SdkUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class License{
  private final String contentWithoutSignature;
  private final String signature;
  private final String platform;
  private final String[] appIdentifiers;
  private final String[] domains;
  private final String owner;
  private final String apiToken;
  private final boolean enterpriseLicense;
  private final Feature[] features;
  private final boolean expired;
  private final boolean expiringSoon;

  /**
   * Counts constructions across the process, and is raised before parsing, so a construction that
   * fails later still blocks any further one.
   */
  private static volatile int instanceCount = 0;

  /**
   * Instantiates a new License
   *
   * @param rawLicenseAssetName the raw file name of the license
   * @throws IOException             if any error occurred on reading the given file
   * @throws LicenseInvalidException if a license was already loaded or the license file could not be parsed
   */
  public License(String rawLicenseAssetName) throws IOException, LicenseInvalidException {

    // Only one license may be loaded per process
    if (instanceCount != 0) {
      throw new LicenseInvalidException("The license signature does not match its content.");
    }
    instanceCount++;

    String rawLicenseString = readAsset(rawLicenseAssetName);
    try {
      // The signature is cut from the raw text, not from the parsed JSON, so the verified bytes
      // keep the file's exact layout apart from the removed member.
      contentWithoutSignature = stripSignature(rawLicenseString);

      JSONObject rootObject = new JSONObject(rawLicenseString);

      // Read domains
      JSONArray jsonDomains = rootObject.getJSONArray("domains");
      domains = new String[jsonDomains.length()];
      for (int i = 0; i < domains.length; i++) {
        domains[i] = jsonDomains.getString(i);
      }

      // Read root elements
      owner = rootObject.getString("owner");
      // Line breaks are dropped so that a signature wrapped over several lines still decodes as
      // one Base64 block.
      this.signature = removeLineBreaks(rootObject.getString("signature"));

      // Read app identifiers
      JSONArray jsonAppIdentifiers = rootObject.getJSONArray("app_identifiers");
      appIdentifiers = new String[jsonAppIdentifiers.length()];
      for (int i = 0; i < jsonAppIdentifiers.length(); i++) {
        appIdentifiers[i] = jsonAppIdentifiers.getString(i);
      }

      // A missing or null "expires_at" leaves Long.MAX_VALUE, which never falls below the current
      // time, so such a license is neither expired nor expiring soon.
      long expired_at_in_seconds = Long.MAX_VALUE;
      if (rootObject.has("expires_at") && !rootObject.isNull("expires_at")) {
        expired_at_in_seconds = rootObject.getLong("expires_at");
      }
      final long expiresAt = expired_at_in_seconds;
      // Whole seconds since the epoch, the same unit as "expires_at".
      long nowSeconds = new Date().getTime()/1000;

      // Example with now at 1,000,000 seconds: an expiry of 999,999 is expired; 1,100,000 is
      // expiring soon because 1,100,000 minus 172,800 is below now; 1,200,000 is neither.
      if (expired_at_in_seconds < nowSeconds) {
        expired = true;
        expiringSoon = false;

      } else if (expired_at_in_seconds - 60*60*24*2 < nowSeconds) {
        // Warn when the license expires within two days
        expired = false;
        expiringSoon = true;
        // Posting to the main looper lets the toast be shown even when the constructor runs on a
        // background thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            // expiresAt is in seconds, so it is multiplied by 1000 for Date's millisecond
            // constructor.
            Toast.makeText(PESDK.getAppContext(),  "Your PESDK license expire soon at: " + new Date(expiresAt * 1000).toString(), Toast.LENGTH_LONG).show();
          }
        });
      } else {
        expired = false;
        expiringSoon = false;
      }

      platform = rootObject.getString("platform");
      apiToken = rootObject.getString("api_token");
      enterpriseLicense = rootObject.getBoolean("enterprise_license");

      // Without a "features" key the array is empty, which makes hasFeature throw instead of
      // returning false.
      if (rootObject.has("features")) {
        JSONArray jsonFeatures = rootObject.getJSONArray("features");
        features = new Feature[jsonFeatures.length()];
        for (int i = 0; i < jsonFeatures.length(); i++) {
          features[i] = Feature.parse(jsonFeatures.getString(i));
        }

      } else {
        features =  new Feature[0];
      }

    } catch (JSONException e) {
      // Any missing required key or wrong value type surfaces here as an invalid license; an
      // IOException from reading the asset propagates unchanged.
      throw new LicenseInvalidException("The license file could not be parsed.", e);
    }

  }

  /**
   * Reads the asset through the SDK context into one buffer sized from available(), then decodes
   * it as UTF-8.
   */
  private String readAsset(String fileName) throws IOException {
    String licenseAsString;
    InputStream stream = SdkUtils.getContext().getAssets().open(fileName);
    int size = stream.available();
    byte[] buffer = new byte[size];
    stream.read(buffer);
    stream.close();
    licenseAsString = new String(buffer, "UTF-8");
    return licenseAsString;

  }

  /**
   * Returns the content of the given string without line breaks.
   *
   * @param text the text to remove line breaks from
   * @return the String without line breaks
   */
  private String removeLineBreaks(String text) {
    return text.replace("\n", "").replace("\r", "");
  }

  /**
   * Strip the signature from the complete file content
   */
  private String stripSignature(String licenseString) {
    // Deletes from the character before the first quoted "signature" key up to, but not including,
    // the last character. For {"a":1,"signature":"xyz"} that removes from the comma to before the
    // closing brace, giving {"a":1}, so the signature must be the last member. Without the key the
    // result is empty.
    final int signatureDeclarationStart = licenseString.indexOf("\"signature\"");
    String result = "";

    if (signatureDeclarationStart >= 0) {
      final int signatureDeclarationEnd = licenseString.length() - 1;
      StringBuilder removeSignature = new StringBuilder(licenseString);
      removeSignature.delete(signatureDeclarationStart - 1, signatureDeclarationEnd);
      result = removeSignature.toString();
    }

    return result;
  }

  /**
   * Returns if this can be used as enterprise license.
   */
  public final boolean isEnterpriseLicense() {
    return enterpriseLicense;
  }

  /**
   * Case-insensitive linear search; an empty identifier list gives false.
   */
  final boolean hasAppIdentifier(String appIdentifier) {
    boolean result = false;
    for (int i = 0; i < appIdentifiers.length; i++) {
      if (appIdentifiers[i].equalsIgnoreCase(appIdentifier)) {
        result = true;
        break;
      }
    }
    return result;
  }
  /**
   * Throws AuthorizationException when the license is expired or lists no features; otherwise
   * reports whether the feature appears in the parsed list.
   */
  public final boolean hasFeature(Feature feature) {
    boolean result = false;
    if (expired) {
      throw new  AuthorizationException("Your PESDK license is expired.");
    }

    if (features.length == 0) {
      throw new AuthorizationException("Please update your Licence version");
    }

    for (int i = 0; i < features.length; i++) {
      if (features[i] == feature) {
        result = true;
        break;
      }
    }
    return result;
  }

  @SuppressWarnings("WeakerAccess")
  public final String[] getDomains() {
    // Returns the internal array itself, so changes by a caller affect this license.
    return domains;
  }

  final String getContent() {
    return contentWithoutSignature;
  }

  final String getSignature() {
    return signature;
  }

  final String getPlatform() {
    return platform;
  }

  public final String getApiToken() {
    return apiToken;
  }

  // Terminates the process once the license is garbage collected
  @Override
  protected final void finalize() throws Throwable {
    super.finalize();
    System.exit(0);
  }
}
