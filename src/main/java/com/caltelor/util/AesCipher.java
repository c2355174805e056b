/*
 * Encrypts and decrypts text with AES in ECB mode and PKCS5 padding. The key is the MD5 digest of
 * the key text's UTF-8 bytes, so any key text gives a 16-byte AES-128 key. encrypt returns Base64
 * without line breaks, and decrypt undoes each step in reverse order. Each call builds its own
 * Cipher.
 */
package com.caltelor.util;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

/**
 * The format of downloaded playlists: AES of the UTF-8 text, keyed by the MD5 of the key text, in Base64.
 */
public final class AesCipher {

	public static String encrypt(String key, String text) throws IOException, InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
		return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	public static String decrypt(String key, String text) throws IOException, InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
		// A wrong key or damaged text usually fails here with BadPaddingException, because the
		// padding check does not pass.
		return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP)), "UTF-8");
	}

	private static Cipher cipher(int mode, String key) throws IOException, InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException {
		// MD5 always yields 16 bytes, the length AES-128 needs, whatever the length of the key
		// text.
		byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
		return cipher;
	}
}
