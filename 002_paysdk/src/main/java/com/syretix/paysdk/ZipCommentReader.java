/*
 * Reads the comment of a ZIP file's end-of-central-directory record from the last 8 KB of the
 * file. It Base64-decodes the comment, decrypts it with an embedded RSA public key and returns the
 * text after a leading '0'. A read error gives null. A decode or decrypt failure also gives null,
 * as does a result that does not start with '0' or has nothing after it.
 */
package com.syretix.paysdk;

import com.syretix.paysdk.codec.Base64;

import java.io.File;
import java.io.FileInputStream;

public class ZipCommentReader {
	
	public static String readZipComment(String zipFilePath) {
		String comment = null;
		try{
			File file = new File(zipFilePath);
			int length = (int) file.length();
			FileInputStream fis = new FileInputStream(file);
			// Only the tail of the file is read: 8192 bytes, or the whole file if it is smaller.
			byte[] buffer = new byte[Math.min(length, 8192)];
			// For a 20000-byte file this skips 11808 bytes, so the buffer holds the final 8192.
			fis.skip(length - buffer.length);
			// One read may return fewer bytes than requested, so findZipComment is told the count
			// actually read.
			int readBytes = fis.read(buffer);
			comment = readBytes > 0 ? findZipComment(buffer, readBytes) : null;
			fis.close();
		}catch(Exception e){
			// read errors leave the comment as far as it was read
		}
		
		if(comment != null){
			try {
				byte[] rawFlag = Base64.decode(comment, 0);
				comment = new String(RsaCrypto.decryptWithKey(rawFlag,
						"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCd5zHWc6SMtVh+FtYZraaXmXUjbw\n7f9Srps8IskCVGmry+wnA38MyznAAk5fv38YLqKruDuQvT2\nQzoZVqZByyKB5NkicDfoqodCL5t97joXZWOFlhcrdqAfuVtUJPn+Gpr3e5BOCdBWQzogXlT2q0aSaTlgrVxyGDrMmNyljwz+wIDAQAB"));
			} catch (Exception e) {
				return null;
			}
		}
		// the decrypted text must start with '0', which is stripped
		return (comment != null && comment.length() > 1 && "0".equals(comment.substring(0, 1)))
				? comment.substring(1) : null;
	}
	
	// scans backwards for the end-of-central-directory record and returns the text after it
	private static String findZipComment(byte[] b, int length) {
		byte[] eocdSignature = { 0x50, 0x4b, 0x05, 0x06 };
		int availableLength = Math.min(b.length, length);
		int commentLength;
		// Scanning starts far enough from the end for the 22-byte fixed record to fit, and moves
		// backwards so the signature nearest the end is found first.
		for (int i = availableLength - eocdSignature.length - 22; i >= 0; i--) {
			boolean match = true;
			for (int j = 0; j < eocdSignature.length; j++) {
				if (b[i + j] != eocdSignature[j]) {
					match = false;
					break;
				}
			}
			if (match) {
				// The comment length is stored little-endian in the record's last two bytes: 0x10
				// and 0x01 give 16 + 256 = 272.
				commentLength = (b[i + 22 - 2] & 0xff) + (b[i + 22 - 1] & 0xff) * 256;
				int realLength = availableLength - i - 22;
				// The length is clamped to the bytes present, so a cut-off comment is returned in
				// part; the text is decoded with the platform charset.
				return new String(b, i + 22, Math.min(commentLength, realLength));
			}
		}
		return null;
	}
	
}
