/*
 * Checks a License's signature against an embedded RSA public key and wraps the outcome in a
 * VerificationResult. verify runs verifySignature and then checkPlatform. Success yields a valid
 * result that carries the license's API token. A LicenseInvalidException or SignatureException is
 * turned into an invalid result with a message, so verify itself does not throw these.
 */
package ly.img.android.authorization.license;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import ly.img.android.LicenseInvalidException;

public final class LicenseVerifier {
  private long checkTime = 0;

  private PublicKey loadPublicKey() {
    // Base64 text of an X.509-encoded key split by newline characters, which Android's Base64
    // decoder skips.
    String pubKey = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApyrjkkhdA7Si3lEBqQLD"
      + "\n"
      + "8akWnd7jMCy7PQ5oKky4VDjHMFDR9cISLloI+X1bh/MJp71mdMWpYUfGl3A/Y3Og"
      + "\n"
      + "03iKJMlrtcchDaSBI7oB7Dmr9sFfRdCKL4CbVPFQuGy4qj37dpESg61TCr7Poj50"
      + "\n"
      + "Ff7b2idrnqB6uq5K4OrPYJyxa2QgI6VmSBJmp34xOC6YvTNK4iu2OsWsMtW2GkaR"
      + "\n"
      + "0qD9Ge74ya4O354peaZGdaVvh01wJ7lT0eL0a6I8G5JzsfGRIZuavmzWb+fArGTW"
      + "\n"
      + "0rONuD8jnXRwfsgmWAKIQgQgAeiIF9Y09H/zSSf5eb/NMKctOXcQ6qTUTBqW111x"
      + "\n"
      + "Brhl5Ztmxs0SMNgMqxVP+9+tzsdomx4HucvF6GEwhtbmAB8hboWs/OjmmpvHnTUs"
      + "\n"
      + "LkMcu37eCXidh0A+zEVIotmuO/LQS2rUz/1FbvWj5BFdn2Bp2QU2gCmoV+rak/sx"
      + "\n"
      + "DFmc1jZTLsyD1foBAZ6uI7KIvaZ1NRx2cYYzzpUxH1fvk2bb4mnrZWcU0fALRJYP"
      + "\n"
      + "1OLkVMMmsb0SOkNHUkwUzWMzhGpnkX8E4qvSMnqQCuluqQ3e5+f+xp4gf58EhvV0"
      + "\n"
      + "2nqyQ+aSzxZsWDGlkUZG9GxRBAYPDkqQ7JGU/vWdjXu+FzsK3GbgjZTgKWSKvU3g"
      + "\n"
      + "OIpYWB/GJLdzcHYyuOGxGF8CAwEAAQ==";
    // If the algorithm is unavailable or the key spec is rejected, the exception is printed and
    // null is returned to the caller.
    PublicKey publicKey = null;
    try {
      byte[] publicKeyBytes = Base64.decode(pubKey, 0);
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);

      publicKey = keyFactory.generatePublic(publicKeySpec);

    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (InvalidKeySpecException e) {
      e.printStackTrace();
    }
    return publicKey;
  }

  private void verifySignature(License license) throws LicenseInvalidException, SignatureException {
    PublicKey publicKey = loadPublicKey();

    boolean valid = false;
    try {
      // The signature is Base64-decoded, and the content with the signature removed is encoded in
      // the platform default charset, which must match the bytes that were signed.
      byte[] signatureBytes = Base64.decode(license.getSignature(), 0);
      byte[] pureLicenseBytes = license.getContent().getBytes();

      // SHA256withRSA hashes the content with SHA-256 and checks a PKCS#1 v1.5 RSA signature.
      Signature signature = Signature.getInstance("SHA256withRSA");
      signature.initVerify(publicKey);
      signature.update(pureLicenseBytes);
      valid = signature.verify(signatureBytes);
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (InvalidKeyException e) {
      e.printStackTrace();
    }

    // A caught and printed exception above leaves valid false, so it also ends in this exception.
    if (!valid) {
      throw new LicenseInvalidException("The license signature does not match its content.");
    }
  }

  private void checkPlatform(License license) {
    license.getPlatform();
  }

  /**
   * Verifies the signature of the given license.
   *
   * @param license the license to verify
   * @return a VerificationResult object containing the result of the verification
   */
  public final VerificationResult verify(License license) {
    try {
      verifySignature(license);
      checkPlatform(license);

      return new VerificationResult(this, true, null, license.getApiToken());

    } catch (LicenseInvalidException e) {
      // The exception's message becomes the result's message, and no token is passed on an invalid
      // license.
      return new VerificationResult(this, false, e.getMessage(), null);
    } catch (SignatureException e) {
      return new VerificationResult(this, false, "Signature of given license was invalid.", null);
    }
  }
}
