/*
 * Background task that reports an edit count to each license domain in turn until one answers with
 * usable JSON, then stores the authorized flag and zeroes the edit count.
 */
package ly.img.android.authorization;

import org.json.JSONObject;

class LicenseCheckThread extends Thread implements Runnable {

    private String[] domains;
    private String apiToken;
    private int count;

    LicenseCheckThread(String[] domain, String apiToken, int count) {
        this.domains = domain;
        this.apiToken = apiToken;
        this.count = count;
    }

    @Override
    public final void run() {
        for (String domain : domains) {
            try {
                String responseData = LicenseResponseReader.readUrl(LicenseChecker.buildTrackUrl(domain, apiToken, "&count=" + count));

                JSONObject jsonObject = new JSONObject(responseData);
                if (!jsonObject.getBoolean("authorized")) {
                    LicenseChecker.getInstance().setAuthorizationState(AuthorizationState.UNAUTHORIZED);
                } else {
                    LicenseChecker.getInstance().setAuthorizationState(AuthorizationState.AUTHORIZED);
                }

                LicenseChecker.getInstance().resetEditCount();

                // Stops after the first usable answer; any exception, including a missing
                // authorized key, moves on to the next domain, and if all fail nothing is changed.
                return;
            } catch (Exception e) {
            }
        }
    }
}
