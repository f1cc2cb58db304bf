/*
 * Broadcasts events of one argument type to subscribed callback functions, each called with the
 * sender and the argument. One private lock guards all access to the subscriber list. That lock is
 * held for the whole notification, so subscribe or unsubscribe calls from other threads wait until
 * delivery ends.
 */
package veltelix.observer

import scala.collection.mutable.ListBuffer
import scala.util.Try
import veltelix.collections.CollectionHelper
import veltelix.util.Assert

trait Observable[TEventArg] {
  type TObservable = this.type
  type TObserver = (TObservable, TEventArg) => Unit

  private val lock = new Object
  private val observers = ListBuffer[TObserver]()

  protected def hasObservers: Boolean = lock.synchronized {
    observers.nonEmpty
  }

  protected def notifyObservers(observers: Iterable[TObserver], arg: TEventArg): Unit = {
    Assert.notNull(observers, "observers")

    observers.foreach { observer =>
      // a failing observer doesn't stop the others
      Try(observer(this, arg)).recover {
        // The exception is printed to standard error, and delivery goes on to the next observer.
        case e => e.printStackTrace()
      }
    }
  }

  def notifyObservers(arg: TEventArg): Unit = lock.synchronized {
    notifyObservers(observers, arg)
  }

  def notifyObservers(arg: TEventArg, excludedObservers: TObserver*): Unit =
    lock.synchronized {
      notifyObservers(if (excludedObservers.isEmpty) observers else CollectionHelper.exclude(observers, excludedObservers), arg)
    }

  def subscribe(observer: TObserver): Unit = {
    Assert.notNull(observer, "observer")

    lock.synchronized {
      // A function value that is already present is not added again, so each subscriber gets one
      // call per notification.
      if (!observers.contains(observer)) observers += observer
    }
  }

  def unsubscribe(observer: TObserver): Unit = {
    Assert.notNull(observer, "observer")

    lock.synchronized {
      observers -= observer
    }
  }

  def unsubscribeAll(): Unit = lock.synchronized {
    observers.clear()
  }
}
