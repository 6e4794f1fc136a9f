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

    /** The gesture password is stored AES-encrypted and read back with the same key and iv. */
    @Test
    public void aesRoundTripsWithTheSameKeyAndIv() {
        String key = "0123456789abcdef";
        String iv = "fedcba9876543210";
        String secret = CryptoUtil.encryptAes("1-2-3-6-9", key, iv);
        assertEquals("1-2-3-6-9", CryptoUtil.decryptAes(secret, key, iv));
    }
}
