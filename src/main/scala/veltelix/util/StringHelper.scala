package veltelix.util

/** String helpers. */
object StringHelper {
  /** Empty string. */
  lazy val EMPTY: String = ""

  /** Checks if specified string is null or empty. */
  def isEmpty(value: String): Boolean = value == null || value.isEmpty

  /**
    * Checks if specified string is neither null nor empty.
    * @param ignoreWhiteSpace If true, string with only white space characters is treated as empty.
    */
  def hasText(value: String, ignoreWhiteSpace: Boolean = true): Boolean =
    !isEmpty(value) && (!ignoreWhiteSpace || value.exists(!Character.isWhitespace(_)))

  /** Concatenates string forms of the given parts. */
  def join(parts: Any*): String = parts.mkString
}
