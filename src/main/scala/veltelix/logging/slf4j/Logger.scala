/*
 * Wraps an SLF4J logger so that log messages are passed by name and built only when their level is
 * on. Logger.apply checks the source is not null, then picks the underlying logger from a Class, a
 * name String, an existing SLF4J logger, or else the object's own class. The trait's methods check
 * the level flag first, then turn the message into a string and forward it. Slf4jWrapper is the
 * one concrete class, holding the chosen logger.
 */
package veltelix.logging.slf4j

import veltelix.util.Assert
import org.slf4j.LoggerFactory
import veltelix._

object Logger {

  private def fromAnyRef(o: AnyRef): Logger = {

    val slf4jLogger: org.slf4j.Logger =
      // Order matters: a String or an SLF4J logger would otherwise fall through to the default
      // case and be named after its own class.
      o match {
        case c: Class[_] =>
          LoggerFactory.getLogger(c)

        case s: String =>
          LoggerFactory.getLogger(s)

        case l: org.slf4j.Logger =>
          l

        case _ =>
          LoggerFactory.getLogger(o.getClass)
      }

    new Slf4jWrapper(slf4jLogger)
  }

  def apply(logSource: AnyRef): Logger = {
    Assert.notNull(logSource, "logSource")
    fromAnyRef(logSource)
  }
}

trait Logger {

  def slf4jLogger: org.slf4j.Logger

  def name = slf4jLogger.getName

  def traceEnabled = slf4jLogger.isTraceEnabled

  /**
   * msg is by-name, so the message is evaluated only when the level is enabled.
   */
  def trace(msg: => Any): Unit = {
    if (traceEnabled)
      slf4jLogger.trace(msg.asString)
  }

  def trace(msg: => Any, t: => Throwable): Unit = {
    if (traceEnabled)
      slf4jLogger.trace(msg.asString, t)
  }

  def debugEnabled = slf4jLogger.isDebugEnabled

  def debug(msg: => Any): Unit = {
    if (debugEnabled)
      slf4jLogger.debug(msg.asString)
  }

  def debug(msg: => Any, t: => Throwable): Unit = {
    if (debugEnabled)
      slf4jLogger.debug(msg.asString, t)
  }

  def infoEnabled = slf4jLogger.isInfoEnabled

  def info(msg: => Any): Unit = {
    if (infoEnabled)
      slf4jLogger.info(msg.asString)
  }

  /**
   * Here the throwable is a strict parameter and is evaluated even when the level is off, unlike
   * the trace and debug forms.
   */
  def info(msg: => Any, t: Throwable): Unit = {
    if (infoEnabled)
      slf4jLogger.info(msg.asString, t)
  }

  def warnEnabled = slf4jLogger.isWarnEnabled

  def warn(msg: => Any) {
    if (warnEnabled)
      slf4jLogger.warn(msg.asString)
  }

  def warn(msg: => Any, t: Throwable): Unit = {
    if (warnEnabled)
      slf4jLogger.warn(msg.asString, t)
  }

  def errorEnabled = slf4jLogger.isErrorEnabled

  def error(msg: => Any) {
    if (errorEnabled)
      slf4jLogger.error(msg.asString)
  }

  def error(msg: => Any, t: Throwable) {
    if (errorEnabled)
      slf4jLogger.error(msg.asString, t)
  }

}

class Slf4jWrapper(val slf4jLogger: org.slf4j.Logger) extends Logger
