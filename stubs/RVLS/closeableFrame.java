// Stand-in for the maker's shared RVLS.closeableFrame, which is not to be fetched: a Frame that
// closes when its window's close box is pressed.
package RVLS;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class closeableFrame extends Frame {
  public closeableFrame() {
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        dispose();
      }
    });
  }
}
