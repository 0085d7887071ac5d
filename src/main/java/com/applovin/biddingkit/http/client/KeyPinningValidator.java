package com.applovin.biddingkit.http.client;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

/**
 * A utility class to hash input and to check that a server certificate or its public key matches
 * one of the pinned hashes.
 */
public class KeyPinningValidator {
  private static String bytesToBase64Hash(byte[] bytesToHash, String algorithm) throws
      NoSuchAlgorithmException {
    MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
    messageDigest.reset();
    // Base64.DEFAULT ends the output with a newline, so pinned hashes must be stored in that form
    // to match.
    return Base64.encodeToString(messageDigest.digest(bytesToHash), Base64.DEFAULT);
  }

  /**
   * Returns normally only on a match. A null set skips that kind of check; with both null or no
   * match, throws CertificateException.
   */
  public static void validatePinning(HttpsURLConnection connection, Set<String>
                                         certificateHashes,
                                     Set<String> publicKeyHashes) throws Exception {
    // Succeed as soon as any server certificate or its public key matches a pinned hash.
    for (Certificate rawCert : connection.getServerCertificates()) {
      // Assumes every server certificate is X.509; any other type throws ClassCastException.
      X509Certificate serverCertificate = (X509Certificate) rawCert;

      // Hash the curr certificate.
      String certificateHash = KeyPinningValidator.bytesToBase64Hash(serverCertificate.getEncoded(),
          "SHA-1");
      // Check if there is a list of certificate
      if (certificateHashes != null && certificateHashes.contains(certificateHash)) {
        // found a match.
        return;
      }

      // Hash the public key of the cert
      String publicKeyHash = bytesToBase64Hash(serverCertificate.getPublicKey().getEncoded(),"SHA-1");
      // Check if there is a list of public keys
      if (publicKeyHashes != null && publicKeyHashes.contains(publicKeyHash)) {
        // found a match.
        return;
      }
    }
    throw new CertificateException("Unable to find valid certificate or public key.");
  }

  private KeyPinningValidator() {

  }
}
