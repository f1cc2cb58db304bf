package veltelix.exceptions

/** Base runtime exception of the library. */
class BaseRuntimeException(message: String) extends RuntimeException(message)
