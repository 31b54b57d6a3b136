package com.brabetix.settrade;

import static org.junit.Assert.assertEquals;

import com.brabetix.settrade.chart.StringCipher;
import com.brabetix.settrade.models.request.EncryptedRequest;

import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login protocol: a member request is hex(AES-128-CBC(JSON)) that a server can read back. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedRequestTest {
    @Test
    public void requestIsEncryptedJsonThatTheServerSideCanDecrypt() throws Exception {
        String hex = new EncryptedRequest(Collections.singletonMap("username", "alice")).getEncryptedRequest();
        assertEquals("{\"username\":\"alice\"}", StringCipher.decrypt(hex));

        Cipher jdk = Cipher.getInstance("AES/CBC/PKCS5Padding");
        jdk.init(Cipher.DECRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES"),
                new IvParameterSpec("bouncycastle1234".getBytes()));
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        assertEquals("{\"username\":\"alice\"}", new String(jdk.doFinal(bytes)));
    }
}
