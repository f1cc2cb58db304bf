package veltelix

/** Assertion sugar, e.g. `array is empty`. */
object Assertions {
  /** Operand of `is`: the value is null or has no elements. */
  object empty

  final implicit class ArrayAssertions(private val self: Array[_]) extends AnyVal {
    def is(e: empty.type): Boolean = self == null || self.isEmpty
  }
}
