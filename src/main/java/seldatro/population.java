package seldatro;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The population over the values 0..32 that the samples are drawn from: a preset shape, or a Custom
 * one drawn with the mouse.
 */
public class population extends histogram {
  sampDist theApp;
  int pop_id = 0;
  Utility utility = new Utility();

  /**
   * Counts for Uniform, Normal and Skewed, in choice1's order. Their means and sds (divisor n) are
   * sampDist's mu and sigma; the tallest bar of each is 100, the maxBinHeight.
   */
  final int preset[][] = {
    {100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100},
    {1, 1, 2, 3, 6, 9, 14, 20, 29, 38, 49, 61, 73, 84, 92, 98, 100, 98, 92, 84, 73, 61, 49, 38, 29, 20, 14, 9, 6, 3, 2, 1, 1},
    {25, 60, 82, 93, 99, 100, 98, 93, 88, 81, 76, 68, 60, 55, 49, 44, 39, 34, 29, 26, 23, 20, 18, 15, 13, 12, 10, 9, 7, 7, 6, 5, 4}};

  public population() {
    maxBinHeight = 100;
    SymMouse aSymMouse = new SymMouse();
    addMouseListener(aSymMouse);
    addMouseMotionListener(aSymMouse);
  }

  public void setApp(sampDist _theApp) {
    theApp = _theApp;
  }

  /**
   * Loads population id in choice1's order; 3, Custom, starts empty.
   */
  public void setData(int id) {
    pop_id = id;
    super.setData(id < 3 ? preset[id] : new int[33]);
    calcStats();
  }

  /**
   * Recomputes the total and the statistics; the population has data once any bar has height.
   */
  void calcStats() {
    total = 0;
    for (int i = 0; i < 33; i++) total += data[i];
    dataAvailable = total > 0;
    if (!dataAvailable) return;
    utility.setFrequency(data);
    setStats(utility.get_Mean(), utility.get_SD());
    if (pop_id == 3) {
      // sampDist scales the custom rows' skew and kurtosis by these.
      theApp.mu[3] = utility.get_Mean();
      theApp.sigma[3] = Math.sqrt(utility.get_Variance() * (total - 1) / total);
    }
  }

  /**
   * A new array on every call: size values drawn with replacement, value v with probability
   * data[v]/total.
   */
  public int[] getSampleData(int size) {
    int d[] = new int[size];
    for (int k = 0; k < size; k++) {
      int r = (int) (Math.random() * total);
      int v = 0;
      while (r >= data[v]) r -= data[v++];
      d[k] = v;
    }
    return d;
  }

  class SymMouse extends MouseAdapter {
    public void mousePressed(MouseEvent event) {
      population_MouseDragged(event);
    }

    public void mouseDragged(MouseEvent event) {
      population_MouseDragged(event);
    }
  }

  /**
   * With Custom loaded, sets the bar under the pointer to the pointer's height within the bar area:
   * 33 bins, 10 pixels wide from x=131, and 90 pixels above the baseline y=100.
   */
  void population_MouseDragged(MouseEvent event) {
    int x = event.getX() - 131;
    int y = event.getY();
    if (pop_id != 3 || x < 0 || x >= 330 || y < 10 || y > 100) return;
    data[x / 10] = (100 - y) * maxBinHeight / 90;
    calcStats();
    repaint();
  }

  public void paint(Graphics g) {
    super.paint(g);
    if (dataAvailable) {
      g.setFont(new Font("Times", Font.PLAIN, 11));
      FontMetrics fm = g.getFontMetrics();
      String name[] = {"mean=", "median=", "sd=", "skew=", "kurtosis="};
      double value[] = {utility.get_Mean(), utility.get_Median(), utility.get_SD(), utility.get_Skew(), utility.get_Kurtosis()};
      Color color[] = {Color.blue, Color.black, Color.red, Color.black, Color.darkGray};
      for (int i = 0; i < 5; i++) {
        g.setColor(color[i]);
        g.drawString(name[i], 10, 32 + 16 * i);
        String s = Utility.format(value[i], 2);
        // Right-aligned, as distribution shows its own, to end at x=95 clear of the longer names.
        g.drawString(s, 95 - fm.stringWidth(s), 32 + 16 * i);
      }
    }
  }
}
