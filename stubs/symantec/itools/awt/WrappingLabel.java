// Stand-in for Symantec Visual Cafe's symantec.itools.awt.WrappingLabel, which no registry serves:
// a label that paints its text word-wrapped to its width. Only the members this project calls.
package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class WrappingLabel extends Canvas {
  String text;

  public WrappingLabel(String text) {
    this.text = text;
  }

  public void paint(Graphics g) {
    FontMetrics fm = g.getFontMetrics();
    int y = fm.getAscent();
    String line = "";
    for (String word : text.split(" ")) {
      String next = line.isEmpty() ? word : line + " " + word;
      if (!line.isEmpty() && fm.stringWidth(next) > getSize().width) {
        g.drawString(line, 0, y);
        y += fm.getHeight();
        next = word;
      }
      line = next;
    }
    g.drawString(line, 0, y);
  }
}
