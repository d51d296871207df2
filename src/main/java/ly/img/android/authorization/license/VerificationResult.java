package ly.img.android.authorization.license;

/**
 * Contains the result of the license verification performed by LicenseVerifier.
 *
 * @see LicenseVerifier
 */
public class VerificationResult {
  final LicenseVerifier verifier;
  Boolean valid;
  String message;

  VerificationResult(LicenseVerifier verifier, Boolean valid, String message, String apiToken) {
    this.verifier = verifier;
    this.valid = valid;
    this.message = message;
  }

  /**
   * Checks if the license is valid.
   *
   * @return true if the license is valid - false otherwise
   */
  public boolean isValid() {
    return valid;
  }

  /**
   * Null when the license is valid; otherwise the reason verification failed.
   */
  public String getMessage() {
    return message;
  }
}
