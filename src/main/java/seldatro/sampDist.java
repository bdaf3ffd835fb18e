/*
 * Builds an applet that simulates sampling distributions: a population panel supplies random
 * samples, and two distribution panels show histograms of a chosen statistic for two sample sizes.
 * Choices set the population, the statistic and the two sizes, and each change clears all counts
 * through reset(). The sample buttons call repeatSampling, which bins each statistic into dist1
 * and dist2, adds running sums to the shared arrays through updateStat, and pushes counts, summary
 * statistics and a common bar height to both panels. The callbacks animStart, animComplete and
 * distComplete run one process after the other, and inSim blocks new runs meanwhile.
 */
package seldatro;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import symantec.itools.util.Timer;

/**
 * Holds two sampling processes in parallel, so every two-element array below is indexed 0 for the
 * upper panel and 1 for the lower one.
 */
public class sampDist extends Applet implements Notify1 {
  Timer timer1;
  Checkbox fitNormal;
  Label label2;
  Label label7;
  Label label6;
  Label label5;
  Button button5;
  Button button3;
  Button button2;
  Choice choice5;
  Choice choice4;
  Label label4;
  Choice choice3;
  Choice choice2;
  Label label3;
  Label label1;
  Choice choice1;
  population population1;
  sample sample1;
  distribution distribution1;
  distribution distribution2;

  public void init() {
    setLayout(null);
    setSize(600, 465);
    setFont(new Font("Times", Font.PLAIN, 12));
    setBackground(new Color(-3129));
    timer1 = new Timer(1000, true);
    fitNormal = new Checkbox("Fit normal");
    fitNormal.setVisible(false);
    fitNormal.setBounds(485, 205, 100, 20);
    add(fitNormal);
    label2 = new Label("Statistic:");
    label2.setVisible(false);
    label2.setBounds(486, 335, 100, 20);
    add(label2);
    label7 = new Label("Statistic: Mean");
    label7.setBounds(486, 185, 93, 20);
    add(label7);
    label6 = new Label("Sample Size:");
    label6.setBounds(485, 380, 100, 20);
    add(label6);
    label5 = new Label("Sample size:");
    label5.setBounds(486, 230, 100, 20);
    add(label5);
    button5 = new Button();
    button5.setLabel("10000 Samples");
    button5.setBounds(486, 85, 100, 20);
    button5.setFont(new Font("Times", Font.PLAIN, 12));
    add(button5);
    button3 = new Button();
    button3.setLabel("5 Samples");
    button3.setBounds(486, 60, 100, 20);
    button3.setFont(new Font("Times", Font.PLAIN, 12));
    add(button3);
    button2 = new Button();
    button2.setLabel("Reset");
    button2.setBounds(486, 110, 100, 20);
    button2.setFont(new Font("Times", Font.PLAIN, 12));
    add(button2);
    choice5 = new Choice();
    choice5.addItem("None");
    choice5.addItem("Mean");
    choice5.addItem("Median");
    choice5.addItem("Range");
    choice5.setVisible(false);
    add(choice5);
    choice5.setBounds(484, 355, 100, 20);
    choice5.setFont(new Font("Times", Font.PLAIN, 12));
    choice4 = new Choice();
    choice4.addItem("Mean");
    choice4.addItem("Median");
    choice4.setVisible(false);
    add(choice4);
    choice4.setBounds(486, 185, 100, 20);
    choice4.setFont(new Font("Times", Font.PLAIN, 12));
    label4 = new Label("Distribution of Sample Mean, N=10");
    label4.setBounds(130, 325, 200, 20);
    add(label4);
    choice3 = new Choice();
    choice3.addItem("N=1");
    choice3.addItem("N=2");
    choice3.addItem("N=5");
    choice3.addItem("N=10");
    choice3.addItem("N=15");
    choice3.addItem("N=25");
    // Preselects N=10 so this control agrees with size_selection[1]; the empty catch ignores an
    // out-of-range index.
    try {
      choice3.select(3);
    } catch (IllegalArgumentException e) {
    }
    add(choice3);
    choice3.setBounds(485, 400, 100, 20);
    choice3.setFont(new Font("Times", Font.PLAIN, 12));
    choice2 = new Choice();
    choice2.addItem("N=1");
    choice2.addItem("N=2");
    choice2.addItem("N=5");
    choice2.addItem("N=10");
    choice2.addItem("N=15");
    choice2.addItem("N=25");
    // Preselects N=2, matching size_selection[0].
    try {
      choice2.select(1);
    } catch (IllegalArgumentException e) {
    }
    add(choice2);
    choice2.setBounds(486, 250, 100, 20);
    choice2.setFont(new Font("Times", Font.PLAIN, 12));
    label3 = new Label("Distribution of Sample Mean, N=2");
    label3.setBounds(130, 175, 200, 20);
    add(label3);
    label1 = new Label("Population");
    label1.setBounds(130, 25, 280, 18);
    add(label1);
    choice1 = new Choice();
    choice1.addItem("Uniform");
    choice1.addItem("Normal");
    choice1.addItem("Skewed");
    choice1.addItem("Custom");
    add(choice1);
    choice1.setBounds(486, 35, 100, 20);
    choice1.setFont(new Font("Times", Font.PLAIN, 12));
    // One item listener and one action listener serve all the controls, and each dispatches by
    // comparing the event source with these fields.
    SymItem lSymItem = new SymItem();
    choice1.addItemListener(lSymItem);
    SymAction lSymAction = new SymAction();
    choice2.addItemListener(lSymItem);
    choice3.addItemListener(lSymItem);
    choice4.addItemListener(lSymItem);
    choice5.addItemListener(lSymItem);
    button2.addActionListener(lSymAction);
    button3.addActionListener(lSymAction);
    button5.addActionListener(lSymAction);
    timer1.addActionListener(lSymAction);
    fitNormal.addItemListener(lSymItem);
    population1 = new population();
    population1.setBounds(0, 40, 480, 140);
    add(population1);
    population1.setApp(this);
    distribution1 = new distribution();
    distribution1.setBounds(0, 190, 480, 140);
    add(distribution1);
    distribution1.setApp(this);
    distribution1.setId(0);
    distribution2 = new distribution();
    distribution2.setBounds(0, 340, 480, 140);
    add(distribution2);
    distribution2.setApp(this);
    distribution2.setId(1);

    // Loads population 0, Uniform, so it agrees with the initial pop_id and the first item of
    // choice1.
    population1.setData(0);
    population1.repaint();
  }

  /**
   * Index of the selected population, also used to index mu and sigma; 3 is the custom population.
   */
  int pop_id = 0;
  /**
   * Bin width is xScale / 32 in integer division, so 32 gives width 1, 128 gives 4 and 256 gives
   * 8.
   */
  int xScale = 32;
  /**
   * Shared bar height for both panels, kept at a multiple of 5 above the tallest bin.
   */
  int maxBinHeight = 5;

  /**
   * Statistic code per process: 1 mean, 2 median, 3 range, 4 variance; 0 in slot 1 turns the lower
   * process off.
   */
  int stat_selection[] = {1, 1};
  /**
   * Sample sizes per process; they start at 2 and 10 to match the preselected choices.
   */
  int size_selection[] = {2, 10};
  /**
   * 33 frequency bins numbered 0 to 32; a statistic binned above 32 is not counted.
   */
  int dist1[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
  int dist2[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

  /**
   * Running count of repetitions with their mean, standard deviation, skewness and excess
   * kurtosis, all recomputed by updateStat.
   */
  int reps[] = {0, 0};
  double reps_stat[] = {0, 0};
  double reps_sd[] = {0, 0};
  double reps_skew[] = {0, 0};
  double reps_kurtosis[] = {0, 0};

  /**
   * Running sums of the statistic, its square, and its third and fourth powers about mu;
   * repeatSampling builds local batch sums and updateStat adds them here.
   */
  double sum[] = {0, 0};
  double sumOfSquares[] = {0, 0};
  double S_Sum[] = {0, 0};
  double K_Sum[] = {0, 0};

  /**
   * Population mean and standard deviation indexed by pop_id; the custom entry is zero.
   */
  final double mu[] = {16, 16., 9.79, 0.00};
  final double sigma[] = {9.52, 5.00, 6.82, 0.00};

  double stat_value[] = new double[2];
  /**
   * Latest sample of each process, with room for the largest offered size, 25.
   */
  int sampleData[][] = new int[2][25];

  /**
   * True while an animation runs; the sample buttons do nothing until it is cleared.
   */
  boolean inSim = false;

  /**
   * The local sum arrays shadow the fields, so a whole batch reaches the running totals in one
   * updateStat call per process.
   */
  void repeatSampling(int num) {
    double stat = 0;
    double sum[] = {0, 0};
    double sumOfSquares[] = {0, 0};
    double S_Sum[] = {0, 0};
    double K_Sum[] = {0, 0};

    for (int i = 0; i < num; i++) {
      for (int id = 0; id < 2; id++) {
        // With equal sizes the lower process reuses the upper sample, so both panels are built
        // from the same data.
        if (id == 1 && size_selection[id] == size_selection[id - 1]) {
          sampleData[id] = sampleData[id - 1];
        } else {
          sampleData[id] = population1.getSampleData(size_selection[id]);
        }
        // Any other code only prints a message, and the previous value of stat is used.
        switch (stat_selection[id]) {
          case 1:
            stat = Utility.getMean(sampleData[id], size_selection[id]);
            break;
          case 2:
            stat = Utility.getMedian(sampleData[id], size_selection[id]);
            break;
          case 3:
            stat = Utility.getRange(sampleData[id], size_selection[id]);
            break;
          case 4:
            stat = Utility.getVariance(sampleData[id], size_selection[id]);
            break;
          default:
            System.out.println("statistics choice out of range");
        }

        int result;
        // Rounds the statistic to the nearest bin, with temp as the lower bin edge: at width 1,
        // 7.3 goes to bin 7 and 7.8 to bin 8, while an exact half such as 7.5 picks bin 7 or 8 at
        // random with even odds.
        int temp = (int) (stat / (xScale / 32)) * (xScale / 32);
        if (stat - temp < 0.5 * xScale / 32)
          result = (int) (stat / (xScale / 32));
        else if (stat - temp > 0.5 * xScale / 32)
          result = (int) (stat / (xScale / 32)) + 1;
        else {
          double r = Math.random() * 10;
          if (r >= 5) result = (int) (stat / (xScale / 32));
          else result = (int) (stat / (xScale / 32)) + 1;
        }
        if (result <= 32) {
          if (id == 0) dist1[result]++;
          else dist2[result]++;
        }
        // The third and fourth powers are taken about the population mean, not the sample mean.
        sum[id] += stat;
        sumOfSquares[id] += stat * stat;
        S_Sum[id] += Math.pow(stat - mu[pop_id], 3);
        K_Sum[id] += Math.pow(stat - mu[pop_id], 4);
        // Stops after the upper process when the lower one is turned off.
        if (id + 1 >= 2 || stat_selection[id + 1] <= 0) break;
      }
    }

    //update running statistics
    updateStat(0, sum[0], sumOfSquares[0], S_Sum[0], K_Sum[0], num);
    if (stat_selection[1] > 0)
      updateStat(1, sum[1], sumOfSquares[1], S_Sum[1], K_Sum[1], num);

    // Bar height grows to the next multiple of 5 above the tallest bin: a max of 12 gives ceil(13
    // / 5) * 5 = 15, and a max equal to the current height 5 gives 10.
    if (stat_selection[1] == 0) {
      int max = getMaxFreq(dist1);
      if (max >= maxBinHeight) {
        maxBinHeight = (int) Math.ceil((double) (max + 1) / 5) * 5;
        distribution1.setMaxBinHeight(maxBinHeight);
      }
      distribution1.setStats(reps[0], reps_stat[0], reps_sd[0], reps_skew[0], reps_kurtosis[0]);
      distribution1.setData(dist1);
      distribution1.setDataAvailable(true);
      distribution1.repaint();
    } else {
      int max1 = getMaxFreq(dist1);
      int max2 = getMaxFreq(dist2);
      // The taller of the two histograms sets the shared height, so bars in both panels are on the
      // same scale.
      int max = max1 > max2 ? max1 : max2;
      if (max >= maxBinHeight) {
        maxBinHeight = (int) Math.ceil((double) (max + 1) / 5) * 5;
        distribution1.setMaxBinHeight(maxBinHeight);
        distribution2.setMaxBinHeight(maxBinHeight);
      }
      distribution1.setStats(reps[0], reps_stat[0], reps_sd[0], reps_skew[0], reps_kurtosis[0]);
      distribution1.setData(dist1);
      distribution1.setDataAvailable(true);
      distribution1.repaint();

      distribution2.setStats(reps[1], reps_stat[1], reps_sd[1], reps_skew[1], reps_kurtosis[1]);
      distribution2.setData(dist2);
      distribution2.setDataAvailable(true);
      distribution2.repaint();
    }
  }

  /**
   * Scans all 33 bins; an all-zero array gives 0.
   */
  int getMaxFreq(int d[]) {
    int max = 0;
    for (int i = 0; i < 33; i++)
      if (d[i] > max) max = d[i];
    return max;

  }


  /**
   * Adds a batch of new_size repetitions into the running fields and recomputes the summary; the
   * standard deviation uses the n - 1 formula from the sums and is 0 for a single repetition,
   * which avoids dividing by zero.
   */
  void updateStat(int i, double new_sum, double new_sumOfSquares, double new_S_Sum, double new_K_Sum, int new_size) {
    sum[i] += new_sum;
    sumOfSquares[i] += new_sumOfSquares;
    S_Sum[i] += new_S_Sum;
    K_Sum[i] += new_K_Sum;

    reps[i] += new_size;
    reps_stat[i] = sum[i] / reps[i];
    if (reps[i] == 1) reps_sd[i] = 0;
    else reps_sd[i] = Math.sqrt((sumOfSquares[i] - sum[i] * sum[i] / (reps[i])) / (reps[i] - 1));
    // Skewness and kurtosis are scaled by the theoretical standard error sigma / sqrt(n), not the
    // observed one: for Uniform and n = 2 that is 9.52 / 1.414, about 6.73; subtracting 3 makes a
    // normal shape read near 0.
    double temp = sigma[pop_id] / Math.sqrt(size_selection[i]);
    reps_skew[i] = S_Sum[i] / (reps[i] * Math.pow(temp, 3));
    reps_kurtosis[i] = K_Sum[i] / (reps[i] * Math.pow(temp, 4)) - 3;
  }

  /**
   * Reports whether the population holds data, and when it does not, builds a Message box at fixed
   * bounds.
   */
  boolean dataExist() {
    boolean b = false;
    if (population1.dataAvailable) {
      b = true;
    } else {
      Message message1 = new Message();
      message1.setBounds(180, 100, 260, 160);
      message1.setVisible(true);
    }
    return b;
  }

  /**
   * Turns the statistic code into its name for the sample panel; with showAni it loads the sample
   * and starts the ball animation, otherwise it only updates the displayed statistic.
   */
  void animStart(int id, boolean showAni) {
    String stat = "";
    switch (stat_selection[id]) {
      case 1:
        stat = "mean";
        break;
      case 2:
        stat = "median";
        break;
      case 3:
        stat = "range";
        break;
      case 4:
        stat = "variance";
        break;
      default:
        System.out.println("out of range in animStart()");
    }
    if (showAni) {
      // Clears the old bins first, because setSampleData adds to the existing counts.
      sample1.reset();
      sample1.setProcId(id);
      sample1.setSampleData(size_selection[id], sampleData[id]);
      sample1.setSampleStat(stat, Utility.format(stat_value[id], 2));

      sample1.runAnimation();
    } else {
      sample1.setSampleStat(stat, Utility.format(stat_value[id], 2));
      sample1.repaint();
    }
  }

  /**
   * Called by the sample panel once its last ball is placed; gives the current counts and
   * statistics to the matching distribution panel and animates it.
   */
  public void animComplete(int id) {
    if (id == 0) {
      distribution1.setStats(reps[0], reps_stat[0], reps_sd[0], reps_skew[0], reps_kurtosis[0]);
      distribution1.setData(dist1);
      distribution1.runAnimation();
    } else {
      distribution2.setStats(reps[1], reps_stat[1], reps_sd[1], reps_skew[1], reps_kurtosis[1]);
      distribution2.setData(dist2);
      distribution2.runAnimation();
    }
  }

  /**
   * Ends the run after the lower panel, or after the upper one when the lower process is off;
   * otherwise goes on to the lower sample, animating it only when its size differs from the upper
   * one.
   */
  public void distComplete(int id) {
    if (id != 0 || stat_selection[1] == 0) inSim = false;
    else {
      if (size_selection[0] != size_selection[1]) animStart(1, true);
    }

  }

  /**
   * Clears both panels, all bins and running sums, and restores bar height 5; the derived reps_
   * values stay until the next updateStat overwrites them.
   */
  void reset() {
    distribution1.reset();
    distribution2.reset();
    inSim = false;
    maxBinHeight = 5;
    for (int i = 0; i < 33; i++) {
      dist1[i] = 0;
      dist2[i] = 0;
    }
    for (int i = 0; i < 2; i++) {
      reps[i] = 0;
      sum[i] = 0;
      sumOfSquares[i] = 0;
      S_Sum[i] = 0;
      K_Sum[i] = 0;
    }
    return;
  }

  class SymItem implements ItemListener {
    public void itemStateChanged(ItemEvent event) {
      Object object = event.getSource();
      if (object == choice1)
        choice1_ItemStateChanged(event);
      else if (object == choice2)
        choice2_ItemStateChanged(event);
      else if (object == choice3)
        choice3_ItemStateChanged(event);
      else if (object == choice4)
        choice4_ItemStateChanged(event);
      else if (object == fitNormal)
        fitNormal_ItemStateChanged(event);
    }
  }

  /**
   * Switches the population, then rescales and resets, since counts from the old population no
   * longer apply.
   */
  void choice1_ItemStateChanged(ItemEvent event) {
    try {
      pop_id = choice1.getSelectedIndex();
    } catch (NumberFormatException e) {
    }
    population1.setData(pop_id);
    population1.repaint();

    // The custom entry, index 3, gets a label telling the user to draw the population.
    if (pop_id < 3)
      label1.setText("Population");
    else
      label1.setText("Population (click and drag with mouse to construct)");
    this.changeXScope();
    reset();

  }

  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == button2)
        button2_ActionPerformed(event);
      else if (object == button3)
        button3_ActionPerformed(event);
      if (object == button5)
        button5_ActionPerformed(event);
    }
  }

  /**
   * Maps the chosen index to a size and rewrites only the N= part of the upper label.
   */
  void choice2_ItemStateChanged(ItemEvent event) {
    int presetSize[] = {1, 2, 5, 10, 15, 25};
    int i = 0;
    try {
      i = choice2.getSelectedIndex();
    } catch (NumberFormatException e) {
    }
    size_selection[0] = presetSize[i];
    String temp = label3.getText();
    // Keeps the label text before N= so a statistic name set by choice4 survives: "Distribution of
    // Sample Mean, N=2" with index 3 becomes "Distribution of Sample Mean, N=10".
    int m = temp.indexOf("N=");
    temp = temp.substring(0, m);
    label3.setText(temp + "N=" + size_selection[0]);
    reset();
  }

  void choice3_ItemStateChanged(ItemEvent event) {
    int presetSize[] = {1, 2, 5, 10, 15, 25};
    int i = 0;
    try {
      i = choice3.getSelectedIndex();
    } catch (NumberFormatException e) {
    }

    // A size of 0 would turn the lower process off and blank its label; any other size sets the
    // lower process to code 1, the mean.
    if (presetSize[i] == 0) {
      stat_selection[1] = 0;
      label4.setText("");
    } else {
      stat_selection[1] = 1;
      size_selection[1] = presetSize[i];
      label4.setText("Distribution of Sample Mean, N=" + size_selection[1]);
    }

    reset();
  }

  /**
   * For variance this picks 256 with Uniform and 128 with Normal, and leaves xScale unchanged for
   * other populations; any other statistic gets 32. Only the upper panel receives the new scale.
   */
  void changeXScope() {
    if (choice4.getSelectedItem().compareTo("Variance") == 0) {
      if (choice1.getSelectedItem().compareTo("Uniform") == 0)
        xScale = 256;
      else if (choice1.getSelectedItem().compareTo("Normal") == 0)
        xScale = 128;
    } else
      xScale = 32;
    distribution1.setXScale(xScale);
    distribution1.repaint();
  }

  void choice4_ItemStateChanged(ItemEvent event) {
    int i = 0;
    try {
      i = choice4.getSelectedIndex();
    } catch (NumberFormatException e) {
    }

    // Index + 1 maps Mean to code 1 and Median to code 2, and both processes get the same
    // statistic.
    stat_selection[0] = i + 1;
    label3.setText("Distribution of Sample " + choice4.getSelectedItem() + ", " + choice2.getSelectedItem());

    stat_selection[1] = i + 1;
    label4.setText("Distribution of Sample " + choice4.getSelectedItem() + ", " + choice3.getSelectedItem());

    this.changeXScope();

    reset();

  }

  void button2_ActionPerformed(ActionEvent event) {
    reset();
  }

  void button3_ActionPerformed(ActionEvent event) {
    // Ignored while an animation runs or when the population has no data.
    if (dataExist() && !inSim) repeatSampling(5);
  }

  void button5_ActionPerformed(ActionEvent event) {
    if (dataExist() && !inSim) repeatSampling(10000);
  }

  /**
   * Turns the normal curve overlay on or off for both panels together.
   */
  void fitNormal_ItemStateChanged(ItemEvent event) {
    distribution1.setFitNormal(fitNormal.getState());
    distribution2.setFitNormal(fitNormal.getState());
  }

}
