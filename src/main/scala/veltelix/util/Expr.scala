package veltelix.util

/**
 * Class used to group expressions.
 * @param expr Expression to group.
 * @tparam T Type of expression.
 */
class Expr[T](expr : => T) {
  /** Evaluate the expression. */
  def eval : T = expr
}
