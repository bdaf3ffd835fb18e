// Stand-in for the applet's host, an applet viewer, which no registry serves. It takes the
// applet's class name, shows the applet in a Frame at the size its init() sets, calls init() and
// start(), and on closing calls stop() and destroy() and exits.
import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletViewer {
  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    Frame frame = new Frame(args[0]);
    frame.setLayout(null);
    frame.add(applet);
    applet.init();
    frame.addNotify();
    int left = frame.getInsets().left, top = frame.getInsets().top;
    applet.setLocation(left, top);
    frame.setSize(applet.getWidth() + left + frame.getInsets().right,
        applet.getHeight() + top + frame.getInsets().bottom);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    frame.setVisible(true);
    applet.start();
  }
}
