package veltelix.util

object OpResult {
  /**
   * Creates a new <code>OpResult</code> instance with the specified state and data.
   *
   * @param state the operation state.
   * @param data  the resulting data.
   * @tparam TState the operation result state type.
   * @tparam TData  the operation result data type.
   * @return new <code>OpResult</code> instance.
   */
  def apply[TState, TData](state: TState, data: TData): OpResult[TState, TData] =
    // Unlike update, this path does not check state for null.
    new OpResult[TState, TData](state, data)
}

/**
 * Represents the result of an operation.
 *
 * @tparam TState the operation result state type.
 * @tparam TData  the operation result data type.
 */
class OpResult[TState, TData] protected () {

  /**
   * state and data stay at their type default until a constructor or update sets them.
   */
  var state:TState = _

  var data:TData = _

   /**
   * Initialize new instance of [[veltelix.util.OpResult]] class
   * with the specified state.
   *
   * @param state the operation state.
   */
  def this(state : TState){
    this()
    this.state = state
  }

  /**
   * Initialize new instance of [[veltelix.util.OpResult]] class
   * with the specified state and data.
   *
   * @param state the operation state.
   * @param data  the resulting data.
   */
  def this(state : TState, data : TData) = {
    this(state)
    this.data = data
  }

  /**
   * state must not be null, but data may be null.
   */
  def update(state:TState, data:TData): Unit = {
    Assert.notNull(state, "state")

    this.state = state
    this.data = data
  }

  /**
   * Takes both fields from value as they are, without checking value.state for null.
   */
  def update(value:OpResult[TState, TData]) :Unit ={
    Assert.notNull(value, "value")

    this.state = value.state
    this.data = value.data
  }

  def asString: String = s"state: ${state}, data: ${data}"

  override def toString(): String = s"${this.getClass.getName} $asString"
}
