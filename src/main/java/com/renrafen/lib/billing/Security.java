/*
 * Verifies a purchase signature in two steps. First the Base64 public key becomes an RSA key, and
 * an unusable key reaches the caller as IOException. Then the Base64 signature is checked against
 * the signed JSON bytes. A signature that does not decode, a key the verifier rejects, or a
 * malformed signature gives false rather than an exception. A missing algorithm is rethrown as a
 * RuntimeException.
 */
package com.renrafen.lib.billing;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase's JSON was signed by the app's Play Console key (RSA, SHA1withRSA over
 * the original JSON). Missing data never verifies.
 */
final class Security {

    private Security() {
    }

    static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            return false;
        }
        // The key is built before the signature is decoded, so a bad key throws IOException even
        // when the signature itself would not decode.
        PublicKey key = generatePublicKey(base64PublicKey);
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The bytes must be exactly those that were signed: any change to the JSON text, even
            // whitespace, makes verify return false.
            verifier.update(signedData.getBytes());
            return verifier.verify(signatureBytes);
        } catch (NoSuchAlgorithmException e) {
            // An absent algorithm becomes an unchecked failure instead of a false result, so it is
            // not mistaken for a forged purchase.
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException e) {
            return false;
        }
    }

    private static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (IllegalArgumentException | InvalidKeySpecException e) {
            // IllegalArgumentException covers a key string that is not valid Base64.
            // InvalidKeySpecException covers bytes that are not an X.509 RSA key.
            throw new IOException("Invalid key specification: " + e);
        }
    }
}
