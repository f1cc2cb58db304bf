package veltelix.util

object State extends Enum with State {

  /**
    * Создание нового состояния отдельно от базового класса.
    */
  def newValue(id: Int, name: String): Type = Value(id, name)

  lazy val OK: Type = Value(0, "OK")
  lazy val INTERNAL_ERROR: Type = Value(500, "INTERNAL_ERROR")
}

trait State {
  val OK: State.Type
  val INTERNAL_ERROR: State.Type
}
