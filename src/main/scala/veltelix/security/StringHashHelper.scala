/*
 * Produces salted digests of text and checks them. The string-salt overloads decode the salt and
 * pass it to the byte-array overload. That overload hashes the salt bytes followed by the text
 * bytes with the named MessageDigest algorithm. verify recomputes that digest and compares it with
 * MessageDigest.isEqual, and the random helpers draw bytes from SecureRandom.
 */
package veltelix.security

import java.nio.charset.Charset
import java.security.{MessageDigest, SecureRandom}
import java.util

import veltelix.util.{Assert, Defaults, StringHelper}
import veltelix.{BooleanOps, ByteArrayConverters, StringConverters}

object StringHashHelper {
  lazy val SHA256 = "SHA-256"
  lazy val SHA512 = "SHA-512"

  def hash(clearText: String, salt: String, charset: Charset, algorithm: String): Array[Byte] = {
    // the salt is given Base64 encoded
    val saltData = (StringHelper.hasText(salt) ? salt.fromBase64) | null

    hash(clearText, saltData, charset, algorithm)
  }

  def hash(clearText: String, salt: String, algorithm: String): Array[Byte] =
    hash(clearText, salt, Defaults.DEFAULT_CHARSET, algorithm)

  def hash(clearText: String, salt: String): Array[Byte] =
    hash(clearText, salt, Defaults.DEFAULT_CHARSET, SHA256)

  def hash(clearText: String, salt: Array[Byte], charset: Charset, algorithm: String): Array[Byte] = {

    Assert.hasText(clearText, "clearText")
    Assert.notNull(charset, "charset")
    Assert.hasText(algorithm, "algorithm")

    val pwData = clearText.getBytes(charset)

    // For a 16-byte salt and the text "abc" under UTF-8, data is 19 bytes, with the salt at 0–15
    // and the text at 16–18.
    val saltLength = (salt != null) ? salt.length | 0
    val data = new Array[Byte](saltLength + pwData.length)

    if (saltLength > 0)
      System.arraycopy(salt, 0, data, 0, salt.length)

    System.arraycopy(pwData, 0, data, saltLength, pwData.length)

    try {
      MessageDigest.getInstance(algorithm).digest(data)
    } finally {
      // The combined buffer holding the clear text is zeroed after hashing, even when the
      // algorithm lookup or the digest throws.
      util.Arrays.fill(data, 0.toByte)
    }
  }

  def verify(
              clearText: String,
              salt: Array[Byte],
              hashData: Array[Byte],
              charset: Charset = Defaults.DEFAULT_CHARSET,
              algorithm: String = SHA256
            ): Boolean = {
    Assert.hasText(clearText, "clearText")
    Assert.hasText(algorithm, "algorithm")

    verify(hash(clearText, salt, charset, algorithm), hashData)
  }

  def verify(hash1: Array[Byte], hash2: Array[Byte]): Boolean =
    // Null inputs or inputs of different lengths give false before the bytes are compared.
    if (hash1 == null || hash2 == null || hash1.length != hash2.length) false
    else MessageDigest.isEqual(hash1, hash2)

  def generateRandomBytes(size: Int): Array[Byte] = {
    val random = new Array[Byte](size)
    new SecureRandom().nextBytes(random)

    random
  }

  def GenerateString(bytesLength: Int): String =
    // bytesLength counts random bytes, not characters of the returned Base64 string.
    generateRandomBytes(bytesLength).toBase64
}
