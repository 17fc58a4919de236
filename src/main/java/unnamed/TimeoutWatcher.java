/*
 * Background timer that shows the error screen 140000 ms after the start time unless cancel was
 * called first.
 */
package unnamed;

public class TimeoutWatcher implements Runnable {

  long startMillis;

  boolean cancelled;

  Thread worker;

  public TimeoutWatcher(long startMillis) {
    this.startMillis = startMillis;
  }

  public void start() {    
    worker = new Thread(this);
    cancelled = false;
    try {
      worker.start();
    }
    catch (Exception ex) {
    }
  }

  public void cancel() {   
    cancelled = true;
  }

  public void run() {

    if (cancelled)
      return;
    long spanMillis;
    long nowMillis;
    try {
      nowMillis = System.currentTimeMillis();
      // Sleeps for what is left of the 140000 ms; a start of 1000 and a now of 5000 give a sleep
      // of 136000.
      spanMillis = 140000L - nowMillis + (startMillis);
      Thread.sleep(spanMillis);
    }
    catch (InterruptedException ex) {
    }
    // The flag is checked again after waking; an interrupt alone still leads to the error screen.
    if (!cancelled) {
      AppState app = AppState.getInstance();
      app.getNavigator().setScreen(app.getErrorScreen());
    }
  }
}
