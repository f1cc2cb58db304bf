/*
 * Receiver contract: implementers get the sending Observable and the event argument.
 */
package veltelix.observer

trait Observer[TEventArg] {
  type TObservable = Observable[TEventArg]

  def notification(sender: TObservable, arg: TEventArg): Unit
}
