package veltelix.util

import java.nio.charset.StandardCharsets

/** Common default values. */
object Defaults {
  import java.util.Locale
  import java.nio.charset.Charset

  /** Default Locale. */
  lazy val DEFAULT_LOCALE : Locale = Locale.getDefault

  /** Default Charset. */
  lazy val DEFAULT_CHARSET : Charset = StandardCharsets.UTF_8

  /** Default Charset name. */
  lazy val DEFAULT_CHARSET_NAME : String = DEFAULT_CHARSET.name

  /** Default encoding name (lowercase of Charset name). */
  lazy val DEFAULT_ENCODING : String = DEFAULT_CHARSET_NAME.toLowerCase
}
