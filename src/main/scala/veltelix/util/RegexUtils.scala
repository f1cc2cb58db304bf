/*
 * Password pattern: digit, Latin or Cyrillic letter, symbol, no tab, 6–50 characters.
 */
package veltelix.util

trait RegexUtils {
  val strongPasswordRegex = "((?=.*\\d)(?=.*[a-zA-Zа-яА-Я])(?=.*[_+\\-=№.,~!?@#$%^&*():;\\\\/|<>\"\'])(?!.*[\\t]).{6,50})"
}

object RegexUtils extends RegexUtils
