/*
 * Tests salted string hashing, verification and random string generation, including how a salt is
 * given as bytes or Base64 and where it goes in the digest input.
 */
package veltelix.security

import java.nio.charset.StandardCharsets.UTF_8
import java.security.MessageDigest

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import veltelix._
import veltelix.security.StringHashHelper._

class StringHashHelperTest {
  @Test def hashesAndVerifiesSecrets(): Unit = {
    val salt = generateRandomBytes(16)
    val hashed = hash("secret", salt, UTF_8, SHA512)
    // A SHA-512 digest is 64 bytes long.
    assertEquals(64, hashed.length)
    assertTrue(verify("secret", salt, hashed, UTF_8, SHA512))
    // A Base64 salt is decoded to the same bytes, and UTF-8 with SHA-256 is what the short form
    // produces.
    assertArrayEquals(hash("secret", salt, UTF_8, SHA256), hash("secret", salt.toBase64))
    assertArrayEquals(hash("secret", salt, UTF_8, SHA512), hash("secret", salt.toBase64, SHA512))

    val text = GenerateString(16)
    // 16 random bytes make 6 Base64 groups of 4 characters, so 24 characters that decode back to
    // 16 bytes.
    assertEquals(24, text.length)
    assertEquals(16, text.fromBase64.length)
    assertNotEquals(text, GenerateString(16))
  }

  @Test def saltOrderAndRefusals(): Unit = {
    val salt = "salt".getBytes(UTF_8)
    val hashed = hash("secret", salt, UTF_8, SHA256)
    // The salt comes before the secret: salt "salt" with "secret" hashes like plain "saltsecret",
    // and an empty Base64 salt adds nothing.
    assertArrayEquals(MessageDigest.getInstance(SHA256).digest("saltsecret".getBytes(UTF_8)), hashed)
    assertArrayEquals(MessageDigest.getInstance(SHA256).digest("secret".getBytes(UTF_8)), hash("secret", ""))
    assertFalse(verify("secret", "pepper".getBytes(UTF_8), hashed))
    assertFalse(verify("wrong", salt, hashed))
    assertFalse(verify(hashed, null))
    // A blank secret and a null charset are both refused with IllegalArgumentException.
    assertThrows(classOf[IllegalArgumentException], () => hash(" ", salt, UTF_8, SHA256))
    assertThrows(classOf[IllegalArgumentException], () => hash("secret", salt, null, SHA256))
  }
}
