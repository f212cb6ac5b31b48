/*
 * Encrypts and decrypts byte arrays with AES-GCM under a key derived from a text seed. Both public
 * methods turn the seed into a 128-bit key with PBKDF2-HMAC-SHA1, using a fixed salt and 10000
 * iterations. Because the salt is fixed, the same seed always yields the same key. encrypt puts a
 * fresh random 12-byte IV in front of the cipher text, and decrypt reads the IV back from those
 * first 12 bytes.
 */
package com.prilano.download.xthread;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class SimpleCrypto {

	public static byte[] encrypt(String seed, byte[] cleartext) throws Exception {
		byte[] rawKey = getRawKey(seed.getBytes());
		return encrypt(rawKey, cleartext);
	}

	public static byte[] decrypt(String seed, byte[] encrypted) throws Exception {
		byte[] rawKey = getRawKey(seed.getBytes());
		return decrypt(rawKey, encrypted);
	}

	private static byte[] getRawKey(byte[] seed) throws Exception {

		SecretKeyFactory kf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
		// A 128-bit key length gives a 16-byte key, which selects AES-128.
		SecretKey skey = kf.generateSecret(new PBEKeySpec(new String(seed).toCharArray(), "SimpleCrypto".getBytes(), 10000, 128));
		return skey.getEncoded();
	}

	private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		byte[] iv = new byte[12];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new GCMParameterSpec(128, iv));
		// the IV, then the cipher text: decrypt reads the IV back from there
		byte[] encrypted = Arrays.copyOf(iv, iv.length + cipher.getOutputSize(clear.length));
		// The output is 12 IV bytes, then the cipher text, then a 16-byte tag. For example, 20
		// bytes of cleartext give 12 + 20 + 16 = 48 bytes.
		cipher.doFinal(clear, 0, clear.length, encrypted, iv.length);
		return encrypted;
	}

	private static byte[] decrypt(byte[] raw, byte[] encrypted) throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, new GCMParameterSpec(128, encrypted, 0, 12));
		// A wrong seed or any changed byte makes doFinal throw AEADBadTagException. Input shorter
		// than 12 bytes already fails when the GCMParameterSpec is built.
		return cipher.doFinal(encrypted, 12, encrypted.length - 12);
	}

}
