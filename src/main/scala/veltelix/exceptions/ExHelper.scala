/*
 * Builds the exceptions that failed checks raise, each method typed Nothing so a call can stand
 * where any value is expected. Argument faults become IllegalArgumentException, an unset property
 * IllegalStateException, and a missing resource MissingResourceException, each message quoting the
 * given name.
 */
package veltelix.exceptions

import java.util.MissingResourceException

/** Throws the exceptions of failed checks. */
object ExHelper {
  def throwNullArgument(name: String): Nothing =
    throw new IllegalArgumentException(s"Argument '$name' is null.")

  def throwStringArgumentNullOrEmpty(name: String): Nothing =
    throw new IllegalArgumentException(s"String argument '$name' is null or empty.")

  def throwPropertyNotInitialized(name: String, userMessage: String): Nothing =
    // A null userMessage adds nothing; otherwise it follows after a space, so ("list", "set it
    // first") gives "Property 'list' is not initialized. set it first".
    throw new IllegalStateException(s"Property '$name' is not initialized." + (if (userMessage == null) "" else s" $userMessage"))

  def throwEmptyCollection(name: String): Nothing =
    throw new IllegalArgumentException(s"Collection '$name' is null or empty.")

  def throwObjectNotInCollection(itemName: String): Nothing =
    throw new IllegalArgumentException(s"Object '$itemName' is not in the collection.")

  def throwResourceNotFound(baseName: String): Nothing =
    throw new MissingResourceException(s"Resource '$baseName' is not found.", baseName, "")
}
