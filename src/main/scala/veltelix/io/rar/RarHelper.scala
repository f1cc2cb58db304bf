/*
 * Unpacks a RAR archive into a folder with junrar. The destination folder is created first when
 * absent. The private logger passed to the extractor forwards each message to commons-logging
 * under the RarHelper name, and on every warn, error or fatal it throws an Exception carrying the
 * message. That turns problems the library only logs into failures that stop extract and reach its
 * caller.
 */
package veltelix.io.rar

import java.io.File

import com.github.junrar.extract.ExtractArchive

object RarHelper {

  // =========================================================
  // Extract
  // =========================================================

  def extract(archive: File, destinationDir: File): Unit = {
    val extractor = new ExtractArchive
    // Must be set before extractArchive, so that reported problems surface as exceptions from this
    // call.
    extractor.setLogger(new Logger())

    // mkdirs's result is not checked, so a folder that cannot be made shows up only when
    // extraction writes to it.
    if (!destinationDir.exists()) {
      destinationDir.mkdirs()
    }

    extractor.extractArchive(archive, destinationDir)
  }

  // =========================================================
  // Logger
  // =========================================================

  private class Logger extends org.apache.commons.logging.Log {
    val log = org.apache.commons.logging.LogFactory.getLog(RarHelper.getClass)

    /**
     * Throwing after logging is what makes a warning abort extraction; the original throwable, if
     * any, becomes the cause.
     */
    override def warn(o: scala.Any): Unit = {
      log.warn(o)
      throw new Exception(o.toString)
    }

    override def warn(o: scala.Any, throwable: Throwable): Unit = {
      log.warn(o, throwable)
      throw new Exception(o.toString, throwable)
    }

    /**
     * The is*Enabled checks and the debug, trace and info calls only pass through to the real log
     * and never throw.
     */
    override def isErrorEnabled(): Boolean = log.isErrorEnabled

    override def isInfoEnabled(): Boolean = log.isInfoEnabled

    override def isDebugEnabled(): Boolean = log.isDebugEnabled

    override def isTraceEnabled(): Boolean = log.isTraceEnabled

    override def error(o: scala.Any): Unit = {
      log.error(o)
      throw new Exception(o.toString)
    }

    override def error(o: scala.Any, throwable: Throwable): Unit = {
      log.error(o, throwable)
      throw new Exception(o.toString, throwable)
    }

    override def debug(o: scala.Any): Unit = log.debug(o)

    override def debug(o: scala.Any, throwable: Throwable): Unit = log.debug(o, throwable)

    override def fatal(o: scala.Any): Unit = {
      log.fatal(o)
      throw new Exception(o.toString)
    }

    override def fatal(o: scala.Any, throwable: Throwable): Unit = {
      log.fatal(o, throwable)
      throw new Exception(o.toString, throwable)
    }

    override def isWarnEnabled(): Boolean = log.isWarnEnabled

    override def trace(o: scala.Any): Unit = log.trace(o)

    override def trace(o: scala.Any, throwable: Throwable): Unit = log.trace(o, throwable)

    override def info(o: scala.Any): Unit = log.info(o)

    override def info(o: scala.Any, throwable: Throwable): Unit = log.info(o, throwable)

    override def isFatalEnabled(): Boolean = log.isFatalEnabled

  }

}
