/*
 * RSA operations that take an X.509-encoded public key as Base64 text. They verify MD5withRSA
 * signatures and decrypt PKCS#1-padded data produced with the matching private key. Each call
 * decodes the key and builds a fresh KeyFactory and Cipher or Signature, so calls share no state.
 */
package com.syretix.paysdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class RsaCrypto extends Base64Util{
	
	/**
	 * Default Base64 public key for callers; the methods here take their key as a parameter and do
	 * not read this field.
	 */
	public static String publicKeyBase64 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCd5zHWc6SMtVh+FtYZraaXmXUjbw7f9Srps8IskCVGmry+wnA38MyznAAk5fv38YLqKruDuQvT2QzoZVqZByyKB5NkicDfoqodCL5t97joXZWOFlhcrdqAfuVtUJPn+Gpr3e5BOCdBWQzogXlT2q0aSaTlgrVxyGDrMmNyljwz+wIDAQAB";
	
	public static boolean verifySignature(byte[] data, String pubkeyBase64, String base64Signature) 
			throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException {

		// The key must be an X.509 SubjectPublicKeyInfo; a malformed key raises
		// InvalidKeySpecException.
		byte[] keyBytes = decodeBase64(pubkeyBase64);
		// generate public key
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
		KeyFactory factory = KeyFactory.getInstance("RSA");
		PublicKey key = factory.generatePublic(keySpec);

		Signature sigEng = Signature.getInstance("MD5withRSA");
		sigEng.initVerify(key);
		sigEng.update(data);
		// A signature that does not match returns false; a badly encoded signature can throw
		// SignatureException instead.
		if (sigEng.verify(decodeBase64(base64Signature))) {
			return true;
		} else {
			return false;
		}
	}
	
	
	/**
	 * Decrypts a single RSA block. With PKCS#1 padding the length must not exceed the key's
	 * modulus size in bytes, or doFinal throws IllegalBlockSizeException.
	 */
	public static byte[] decryptBlock(byte[] b, int offset, int length, String pubkeyBase64) throws InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		byte[] keyBytes = decodeBase64(pubkeyBase64);
		// generate public key
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
		KeyFactory factory = KeyFactory.getInstance("RSA");
		PublicKey key = factory.generatePublic(keySpec);

		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		
		return cipher.doFinal(b, offset, length);
	}

	public static byte[] decryptWithKey(byte[] b, String pubkeyBase64) throws InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// Treats the whole array as one block.
		return decryptBlock(b, 0, b.length, pubkeyBase64);
	}
	
	public static byte[] decryptChunked(byte[] encryptedbytes, String pubkeyBase64) throws IOException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		byte[] keyBytes = decodeBase64(pubkeyBase64);
		// generate public key
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
		KeyFactory factory = KeyFactory.getInstance("RSA");
		PublicKey key = factory.generatePublic(keySpec);

		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);

		// Each ciphertext block is taken to be 128 bytes, the modulus size of a 1024-bit key.
		int chunkSize = 128;
		int textLen = encryptedbytes.length;
		int offset = 0;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int i = 0;
		// For 256 bytes, the loop decrypts blocks at offsets 0 and 128 and joins the plaintexts; a
		// shorter final block is passed as it is. An empty array returns an empty array without
		// calling the cipher.
		while (textLen - offset > 0) {
			byte[] bytesBuffer = null;
			if (textLen - offset > chunkSize) {
				bytesBuffer = cipher.doFinal(encryptedbytes, offset, chunkSize);
			} else {
				bytesBuffer = cipher.doFinal(encryptedbytes, offset, textLen - offset);
			}
			out.write(bytesBuffer, 0, bytesBuffer.length);
			i++;
			// The offset is recomputed from the block count rather than added to.
			offset = i * chunkSize;
		}
		byte[] b = out.toByteArray();
		out.close();
		return b;
	}	
}
