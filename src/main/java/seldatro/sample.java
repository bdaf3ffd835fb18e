/*
 * Shows one drawn sample as a histogram, adding its points one animated ball at a time and then
 * printing the sample size and the statistic. sampDist loads it through reset, setProcId,
 * setSampleData and setSampleStat before runAnimation. startNewBall starts one Ball per point, and
 * once id reaches size it marks the data as shown and calls theApp.animComplete with proc_id.
 */
package seldatro;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class sample extends histogram implements Notify {
  sampDist theApp;

  public sample() {
    diagramX = false;
  }

  public void setApp(sampDist _theApp) {
    this.theApp = _theApp;
  }

  int proc_id = 0;
  /**
   * Bin counts 0 to 32; each sample value is used directly as a bin index, so it must fall in that
   * range.
   */
  int data[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
  int sampleData[] = new int[25];

  int size;

  String stat = "";
  String stat_value = "";
  boolean ifShowStats = true;

  Ball b;

  /**
   * Stops a ball still running, then clears the counts and the ball counter so the next sample
   * starts from empty.
   */
  public void reset() {
    if (b != null && b.isAlive()) b.stop();
    maxBinHeight = 5;
    id = 0;
    for (int i = 0; i < 33; i++) data[i] = 0;
    this.dataAvailable = false;
    repaint();
  }

  public void setProcId(int _id) {
    proc_id = _id;
  }


  public void setSampleStat(String _stat, String _value) {
    stat = _stat;
    stat_value = _value;
    // Variance turns off the tick mark drawn in paint.
    if (_stat.compareTo("variance") == 0) ifShowStats = false;
    else ifShowStats = true;
  }

  /**
   * Copies the first size values and adds each to its bin; bar height grows by a whole factor, so
   * height 5 with a tallest bin of 12 becomes 5 * 3 = 15.
   */
  public void setSampleData(int _size, int d[]) {
    size = _size;
    int i;
    for (i = 0; i < size; i++) {
      sampleData[i] = d[i];
      data[d[i]]++;
    }
    super.setData(data);
    int max = 0;
    for (i = 0; i < 33; i++)
      if (data[i] > max) max = data[i];
    if (max > maxBinHeight) {
      maxBinHeight *= (int) Math.ceil((double) max / maxBinHeight);
      repaint();
    }
  }

  public void runAnimation() {
    startNewBall();
  }

  int id = 0;

  public void startNewBall() {
    if (id < size) {
      b = new Ball(this, id);
      b.setSample(this);
      b.start();
      id++;
    } else {
      this.dataAvailable = true;
      repaint();
      theApp.animComplete(proc_id);
    }
  }

  public void paint(Graphics g) {
    // Draws into an offscreen image and copies it in one step, avoiding flicker.
    Image offscreenImg = createImage(getSize().width, getSize().height);
    Graphics offscreenG = offscreenImg.getGraphics();
    super.paint(offscreenG);

    if (dataAvailable) {
      int x, y = 60;
      offscreenG.setFont(new Font("Times", Font.PLAIN, 11));
      FontMetrics fm = offscreenG.getFontMetrics();
      offscreenG.setColor(Color.black);
      offscreenG.drawString("sample size=", 10, y);
      String s = Integer.toString(size);
      x = 10 + (75 - fm.stringWidth(s));
      offscreenG.drawString(s, x, y);
      y += 16;

      offscreenG.setColor(Color.blue);
      offscreenG.drawString(stat + "=", 10, y);
      x = 10 + (75 - fm.stringWidth(stat_value));
      offscreenG.drawString(stat_value, x, y);

      if (ifShowStats) {
        // Places the tick at 130 plus ten pixels per unit, shifted half a unit: a value of 7.25
        // gives int(77.5) = 77, so x = 207.
        x = 130 + (int) ((Double.valueOf(stat_value).doubleValue() + 0.5) * 10);
        y = 110;
        offscreenG.drawLine(x, y, x, y + 8);
      }
    }

    g.drawImage(offscreenImg, 0, 0, this);
    offscreenG.dispose();
  }

  /**
   * Skips the default background clear, since paint covers the whole area from the buffer.
   */
  public void update(Graphics g) {
    paint(g);
  }
}
