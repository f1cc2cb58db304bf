/*
 * Runs a few library calls end to end and prints their results: Base64 encoding, Option-returning
 * parsing, truncation, and salted SHA-256 hashing with verification. A Stopwatch times the run,
 * and its milliseconds are logged at the end.
 */
package veltelix

import veltelix.logging.slf4j.Logger
import veltelix.security.StringHashHelper
import veltelix.time.Stopwatch
import veltelix.util.{Defaults, NumHelper}

/** A short caller of the library: run it with `mvn -B test-compile exec:java`. */
object Example {
  def main(args: Array[String]): Unit = {
    val log = Logger(getClass)
    val watch = new Stopwatch
    // start must come before the measured work, and stop must come before getElapsedTimeMillis is
    // read.
    watch.start()

    println("base64 of 'veltelix': " + "veltelix".toBase64())
    println("'42' as Int: " + "42".toIntOption + ", 'x' as Int: " + "x".toIntOption)
    println("trunc(-1.25, 1): " + NumHelper.trunc(-1.25, 1))

    // A fresh random 16-byte salt on each run makes the printed hash differ between runs, while
    // verify is checked against both the right and the wrong secret.
    val salt = StringHashHelper.generateRandomBytes(16)
    val hash = StringHashHelper.hash("secret", salt, Defaults.DEFAULT_CHARSET, StringHashHelper.SHA256)
    println("SHA-256 of salt + 'secret': " + hash.toHexBinary)
    println("verifies 'secret': " + StringHashHelper.verify("secret", salt, hash))
    println("verifies 'guess': " + StringHashHelper.verify("guess", salt, hash))

    watch.stop()
    log.info("done in " + watch.getElapsedTimeMillis + " ms")
  }
}
