/*
 * Computes the lowercase hexadecimal MD5 digest of a string's UTF-8 bytes.
 */
package com.genie_connect.common.utils.crypt;

import java.math.BigInteger;
import java.security.MessageDigest;

public class HashHelper {
	public static String md5(String text) {
		try {
			// %032x keeps the leading zeros that the BigInteger drops.
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
