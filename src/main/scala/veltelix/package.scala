import javax.xml.bind.DatatypeConverter

import scala.collection.AbstractIterator
import scala.util.control.Exception._
import scala.io.BufferedSource
import scala.util.Try
import java.nio.charset.Charset
import java.util.regex.Pattern
import java.util.Scanner
import scala.util.matching.Regex

import veltelix.Assertions._
import veltelix.util.{Defaults, StringHelper}
import veltelix.util.StringHelper.EMPTY

package object veltelix {

  final implicit class ByteArrayConverters(private val self: Array[Byte]) extends AnyVal {
    /** Encodes the current byte array as a base64 string. */
    def toBase64: String = DatatypeConverter.printBase64Binary(self)

    /** Prints the hex binary representation of the current byte array. */
    def toHexBinary: String = if (self is empty) EMPTY else DatatypeConverter.printHexBinary(self)
  }

  final implicit class StringConverters(private val self: String) extends AnyVal {
    /** Encodes the bytes of this string in the given charset as a base64 string. */
    def toBase64(charset: Charset = Defaults.DEFAULT_CHARSET): String = self.getBytes(charset).toBase64

    /** Parses the current string as base64 and returns the decoded representation as an array of bytes. */
    def fromBase64: Array[Byte] = DatatypeConverter.parseBase64Binary(self)

    /** Tries to convert the current string to an Int using `toInt`, returns None if a `NumberFormatException` is caught, Some(self.toInt) otherwise. */
    def toIntOption: Option[Int] = catching(classOf[NumberFormatException]) opt self.toInt

    /** Tries to convert the current string to a Long using `toLong`, returns None if a `NumberFormatException` is caught, Some(self.toLong) otherwise. */
    def toLongOption: Option[Long] = catching(classOf[NumberFormatException]) opt self.toLong

    /** Tries to convert the current string to a BigDecimal using the BigDecimal constructor, returns None if a `NumberFormatException` is caught, Some(self.toBigDecimal) otherwise.
      * @param scale Optional. If this is set, the resulting BigDecimal's scale is immediately set to the given value . If this parameter is omitted, the returned BigDecimal scale is the one that naturally arises from the construction, which is equal to the amount of decimal places given in the input String. */
    def toBigDecimalOption(scale: Int = -1): Option[BigDecimal] = catching(classOf[NumberFormatException]) opt {
      // A negative scale, the default -1, keeps the scale that comes from parsing the text; "1.5"
      // with scale 3 gives 1.500.
      BigDecimal(self) selfMap { sdec =>
        if (scale >= 0)
          // HALF_UP rounds ties away from zero, so "1.245" with scale 2 gives 1.25 and "-1.245"
          // gives -1.25.
          sdec.setScale(scale, BigDecimal.RoundingMode.HALF_UP)
        else
          sdec
      }
    }
  }

  final implicit class JBigDecimalConverters(private val self: java.math.BigDecimal) extends AnyVal {
    /** Converts the current java.math.BigDecimal to Scala's BigDecimal.
      * @param scale Optional. If this is set, the resulting BigDecimal's scale is immediately set to the given value. */
    def toScala(scale: Int = -1): BigDecimal = BigDecimal(self) selfMap { sdec =>
      // Same scale rule as toBigDecimalOption: -1 or any negative value leaves the scale
      // unchanged.
      if (scale >= 0)
        sdec.setScale(scale, BigDecimal.RoundingMode.HALF_UP)
      else
        sdec
    }
  }

  /** Converts this block of code to a Runnable. */
  implicit class ActionUnitConverters(action: => Unit) {
    /**
     * The block is by-name, so it runs on every call to run(), not when the Runnable is created.
     */
    def toRunnable = new Runnable { def run() = action }
  }

  final implicit class AnyConverters(private val self: Any) extends AnyVal {
    /**
     * Null is rendered as `null` in backticks, so it reads differently from the string "null".
     */
    def asString: String = if (self == null) "`null`" else self.toString
  }

  /** Some more aliases for the scalaz piping operators. Use when implicit resolution of |> from scalaz makes things look ugly or when you are having conflicts. */
  final implicit class GenOps[This](private val self: This) extends AnyVal {
    /** Alias for scalaz's |> operator and F# Pipe
      * Applies a function to this value */
    def use[That](f: This => That): That = f(self)

    /** Applies a function to this value */
    def selfMap[That](f: This => That): That = f(self)

    /** Like scalaz's |> operator and F# Pipe, but you give an additional hint on what is expected from the input type
      * Applies a function to this value */
    def evMap[That, T](f: T => That)(implicit ev: This => T) = f(ev(self))
  }

  /** Adds some extra operators on booleans */
  object BooleanOps {
    /**
     * Both branches are by-name, so only the chosen one is evaluated.
     */
    class TernaryExpr[Y](assertion: Boolean, t: => Y) {
      /** Ternary operator: if (b) t else f <=> b ? t | f */
      def |[F >: Y](f: => F): F = if (assertion) t else f
      def |>[F >: Y](f: => F): F = |(f)
    }
  }
  final implicit class BooleanOps(private val self: Boolean) extends AnyVal {
    /** Ternary operator: if (b) t else f <=> b ? t | f */
    def ?[Y](t: => Y) = new BooleanOps.TernaryExpr(self, t)
    def ?>[Y](t: => Y) = ?(t)
  }

  /**
   * The bound to AnyRef keeps the null check meaningful; the fallback is evaluated only when self
   * is null.
   */
  final implicit class CoalesceOps[A <: AnyRef](private val self: A) extends AnyVal {
    /** Inline null check. Sugar for: if(a == null) b else a
      * 1) null ?? "not null" = "not null"
      * 2) "hello" ?? "..." = "hello" */
    def ??(f: => A) = if (self == null) f else self

    /** Inline null and empty string check.
      * null ?| "isNullOrEmpty" = "isNullOrEmpty"
      * "" ?| "isNullOrEmpty" = "isNullOrEmpty"
      * " " ?| true = " " */
    def ?|[B >: A](f: => B)(implicit ev: B => String): B = if (StringHelper.isEmpty(ev(self))) f else self
  }

  /**
   * Any type with a close(): Unit method fits without a shared interface; calls to close on it go
   * through structural (reflective) dispatch.
   */
  type Closeable = { def close(): Unit }
  final implicit class CloseableOps[R <: Closeable](private val resource: R) extends AnyVal {
    /** Applies a function that extracts a result from the current IO resource, then calls IO close() to release resources. */
    def using[Result](f: R => Result): Result = try { f(resource) } finally { ignoring(classOf[Throwable]) { resource.close() } }

    /** Same as regular `using`, but additionally wraps the call in a `Try`. */
    def trying[Result](f: R => Result) = Try { try { f(resource) } finally { ignoring(classOf[Throwable]) { resource.close() } } }
  }

  final implicit class BufferedSourceOps(private val source: BufferedSource) extends AnyVal {
    /** Creates a stream of tokens of the given file. Tokens are by default delimited by whitespace. */
    def tokens: Stream[String] = new BufferedSourceTokenIterator(source, None).toStream

    /** Creates a stream of tokens of the given file using the given delimiter. */
    def tokens(delimiter: String): Stream[String] = new BufferedSourceTokenIterator(source, Some(Pattern.compile(delimiter))).toStream

    /** Creates a stream of tokens of the given file using the given delimiter. */
    def tokens(delimiter: Regex): Stream[String] = new BufferedSourceTokenIterator(source, Some(delimiter.pattern)).toStream
  }

  sealed private class BufferedSourceTokenIterator(source: BufferedSource, delimiter: Option[Pattern]) extends AbstractIterator[String] with Iterator[String] {
    /**
     * None keeps Scanner's default whitespace delimiter; useDelimiter returns the same scanner, so
     * the delimiter is set once before any token is read.
     */
    private[this] val tokenReader: Scanner = new Scanner(source.reader()) use { s => delimiter.map(s.useDelimiter(_)).getOrElse(s) }
    override def hasNext: Boolean = tokenReader.hasNext()
    override def next(): String = tokenReader.next()
  }
}
