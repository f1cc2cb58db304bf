/*
 * Tests strongPasswordRegex. Text with a digit and a symbol passes, including Cyrillic letters,
 * while text missing either, a four-character string or one holding a tab fails.
 */
package veltelix.util

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class RegexUtilsTest {
  @Test def strongPasswordRule(): Unit = {
    assertTrue("Passw0rd!".matches(RegexUtils.strongPasswordRegex))
    assertTrue("пароль1!".matches(RegexUtils.strongPasswordRegex))
    assertFalse("Password!".matches(RegexUtils.strongPasswordRegex))
    assertFalse("Passw0rd".matches(RegexUtils.strongPasswordRegex))
    assertFalse("Pa0!".matches(RegexUtils.strongPasswordRegex))
    assertFalse("Pass\tw0rd!".matches(RegexUtils.strongPasswordRegex))
  }
}
