package veltelix

/** Root package for time related stuff. */
package object time {
  /** Date format as string. */
  val DATE_FORMAT = "yyyy-MM-dd"

  /** DateTime format as string. */
  val DATETIME_FORMAT = "yyyy-MM-dd HH:mm"

  /** DateTime format (with seconds) as string. */
  val DATETIME_FORMAT_S = "yyyy-MM-dd HH:mm:ss"

  /** DateTime format (with seconds and milliseconds) as string. */
  val DATETIME_FORMAT_MS = "yyyy-MM-dd HH:mm:ss.SSS"
}
