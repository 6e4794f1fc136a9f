package app.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CryptoUtilTest {

    /** Request signing and the BPM security code strip the dashes of this digest and lowercase it. */
    @Test
    public void md5DashedGivesTheDigestAsDashedHexPairs() {
        String dashed = CryptoUtil.md5Dashed("abc");
        assertEquals("90-01-50-98-3c-d2-4f-b0-d6-96-3f-7d-28-e1-7f-72", dashed);
        assertEquals("900150983cd24fb0d6963f7d28e17f72", dashed.replace("-", ""));
    }

    /** A password in the AES form (a test account's, LoginViewModel) is read back with the app's own key and iv literals. */
    @Test
    public void aesRoundTripsWithTheAppsKeyAndIv() {
        String key = "==EpuY1CcIzUrafufN7Iq3Wk";
        String iv = "==AMwADMwADMwADMwADMwADM";
        String secret = CryptoUtil.aesEncrypt("1-2-3-6-9", key, iv);
        assertEquals("1-2-3-6-9", CryptoUtil.aesDecrypt(secret, key, iv));
    }
}
