/*
 * Tests Observable's subscription and notification, using observers of the observable's own
 * TObserver type, which receive the sender and the argument.
 */
package veltelix.observer

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import scala.collection.mutable.ListBuffer

class ObservableTest {
  class Button extends Observable[String]

  @Test def notifiesSubscribedObservers(): Unit = {
    val button = new Button
    val seen = ListBuffer[String]()
    val first: button.TObserver = (sender, arg) => { assertSame(button, sender); seen += "first " + arg }
    val failing: button.TObserver = (_, _) => throw new IllegalStateException("observer failed")
    val last: button.TObserver = (_, arg) => seen += "last " + arg

    // first is subscribed twice yet runs once per notification, and the exception from failing
    // neither stops last nor reaches the caller.
    Seq(first, first, failing, last).foreach(button.subscribe)
    button.notifyObservers("1")
    assertEquals(Seq("first 1", "last 1"), seen)

    seen.clear()
    // Observers passed after the argument are skipped for this notification only; passing none
    // notifies every subscriber.
    button.notifyObservers("2", first, failing)
    assertEquals(Seq("last 2"), seen)

    seen.clear()
    button.notifyObservers("2", Nil: _*)
    assertEquals(Seq("first 2", "last 2"), seen)

    seen.clear()
    button.unsubscribe(last)
    button.notifyObservers("3")
    assertEquals(Seq("first 3"), seen)

    seen.clear()
    button.unsubscribeAll()
    button.notifyObservers("4")
    assertEquals(Seq(), seen)
    assertThrows(classOf[IllegalArgumentException], () => button.subscribe(null))
  }
}
