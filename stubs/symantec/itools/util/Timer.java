// Stand-in for Symantec Visual Cafe's symantec.itools.util.Timer, which no registry serves; it hands
// the work on to javax.swing.Timer. Only the members this project calls.
package symantec.itools.util;

import java.awt.event.ActionListener;

public class Timer {
  javax.swing.Timer timer;

  public Timer(int delay, boolean repeat) {
    timer = new javax.swing.Timer(delay, null);
    timer.setRepeats(repeat);
  }

  public void addActionListener(ActionListener l) {
    timer.addActionListener(l);
  }
}
