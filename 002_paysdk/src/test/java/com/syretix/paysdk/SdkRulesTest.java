/*
 * Pins the rules of the SDK's helper classes with fixed inputs: carrier lookup by operator code
 * and by number prefix, ability lookups, RSA signature checking and chunked decryption, zip
 * comment reading, and toast de-duplication.
 */
package com.syretix.paysdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {

	@Test
	public void carrierFromOperatorCodeAndFromNumberPrefix() {
		// fromNumber takes SIM operator codes and fromPrefix takes full phone numbers; unknown or
		// empty input gives NOT_DEFINE, not null.
		assertEquals(Carrier.CHINA_MOBILE, Carrier.fromNumber("46000"));
		assertEquals(Carrier.CHINA_TELECOM, Carrier.fromNumber("46011"));
		assertEquals(Carrier.CHINA_UNICOM, Carrier.fromNumber("46006"));
		assertEquals(Carrier.NOT_DEFINE, Carrier.fromNumber(""));
		assertEquals(Carrier.CHINA_MOBILE, Carrier.fromPrefix("13412345678"));
		assertEquals(Carrier.CHINA_TELECOM, Carrier.fromPrefix("18912345678"));
		assertEquals(Carrier.CHINA_UNICOM, Carrier.fromPrefix("18612345678"));
		assertEquals(Carrier.NOT_DEFINE, Carrier.fromPrefix("17012345678"));
	}

	@Test
	public void abilityFinds() throws Exception {
		SmsPayAbilityList list = SmsPayAbilityList.fromJson(new JSONObject("{\"sms_pay_ability_list\":["
				+ "{\"isp_type\":2,\"pay_type\":1,\"sms_pay_type\":0},{\"isp_type\":2,\"pay_type\":2,\"sms_pay_type\":1},"
				+ "{\"isp_type\":2,\"pay_type\":3,\"sms_pay_type\":1},{\"isp_type\":3,\"pay_type\":4,\"sms_pay_type\":0},"
				+ "{\"isp_type\":3,\"pay_type\":5,\"sms_pay_type\":0},{\"isp_type\":1,\"pay_type\":6,\"sms_pay_type\":1}]}"));
		// The same list answers 46000 with pay type 2 but CHINA_MOBILE with pay type 1, so the
		// operator-code and carrier lookups can pick different entries.
		assertEquals(2, list.findByPhoneNumber("46000").payType);
		assertEquals(5, list.findByPhoneNumber("46001").payType);
		assertEquals(1, list.findByCarrier(Carrier.CHINA_MOBILE).payType);
		// Null rather than an error when nothing matches, even though an isp_type 1 entry exists.
		assertNull(list.findByCarrier(Carrier.CHINA_TELECOM));
		// An empty list gives null rather than an empty SmsPayAbilityList.
		assertNull(SmsPayAbilityList.fromJson(new JSONObject("{\"sms_pay_ability_list\":[]}")));
	}

	@Test
	public void rsaVerifyAndChunkedDecrypt() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair keys = generator.generateKeyPair();
		String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
		byte[] data = new byte[200];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		Signature signer = Signature.getInstance("MD5withRSA");
		signer.initSign(keys.getPrivate());
		signer.update(data);
		String signature = Base64.getEncoder().encodeToString(signer.sign());
		assertTrue(RsaCrypto.verifySignature(data, publicKey, signature));
		// Changing one signed byte must make verification fail.
		data[0] = 9;
		assertFalse(RsaCrypto.verifySignature(data, publicKey, signature));

		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		// Encrypting with the private key pairs with decryptChunked, which takes the public key.
		cipher.init(Cipher.ENCRYPT_MODE, keys.getPrivate());
		ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
		// A 1024-bit key gives 128-byte blocks and PKCS#1 padding takes 11 bytes, so each block
		// carries at most 117; the 200 bytes go in as 100 plus 100, making 256 encrypted bytes.
		encrypted.write(cipher.doFinal(data, 0, 100));
		encrypted.write(cipher.doFinal(data, 100, 100));
		assertArrayEquals(data, RsaCrypto.decryptChunked(encrypted.toByteArray(), publicKey));
	}

	@Test
	public void zipWithoutUsableCommentHasNone() throws Exception {
		File zip = File.createTempFile("app", ".apk");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		out.putNextEntry(new ZipEntry("classes.dex"));
		out.write(new byte[64]);
		// The reader must return null here although the comment is not empty, so a comment it does
		// not accept counts as none.
		out.setComment("c3ViY2hhbm5lbA==");
		out.close();
		assertNull(ZipCommentReader.readZipComment(zip.getPath()));
	}

	@Test
	public void sameToastWithinTheWindowShowsOnce() {
		ToastUtils.showToast(RuntimeEnvironment.getApplication(), "a");
		ToastUtils.showToast(RuntimeEnvironment.getApplication(), "a");
		ToastUtils.showToast(RuntimeEnvironment.getApplication(), "b");
		// The repeated "a" is dropped and "b" still shows, so three calls give two toasts.
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
