package seldatro;

import java.awt.Graphics;

/**
 * Drops one block for one sample value and stacks it above earlier samples that have the same
 * value.
 */
public class Ball extends Thread
{
    private sample box;

    public void setSample(Notify gen)
    {
        genSample=gen;
    }

    public Ball(sample the_Sample, int sampValue_index)
    {
        box=the_Sample;
        //Adjust ball size so that ball size for an accumulated value is smaller
        YSIZE=YSIZE/(the_Sample.maxBinHeight/5);
        // Each value has a 10-pixel column starting at x=131, so value 3 lands at x=161.
        x+=the_Sample.sampleData[sampValue_index]*10;
        //calculate maximum dropping position based on the accumulated number of reps with the same sample value
        for(int i=0; i<sampValue_index; i++)
        {
           if(the_Sample.sampleData[i]==the_Sample.sampleData[sampValue_index]) maxy-=YSIZE;
        }
    }
    
    public void draw()
    {
        Graphics g=box.getGraphics();
        g.fillRect(x,y,XSIZE,YSIZE);
        g.dispose();
    }
    
    public void move()
    {
        Graphics g=box.getGraphics();

        // In XOR mode, drawing the same rectangle twice erases it, so this fill removes the block
        // at its old position.
        g.setXORMode(box.getBackground());
        g.fillRect(x,y,XSIZE,YSIZE);
        
        y+=dy;
        if(y+YSIZE>maxy)
        {
          y=maxy-YSIZE;
        }

        g.fillRect(x,y,XSIZE,YSIZE);
        g.dispose();

        // Equality holds only after the clamp above. The ball then hands over to the next ball and
        // its thread stops.
        if(y+YSIZE==maxy)
        {
          genSample.startNewBall();
          stop();
        }
    }
  
  //start the ball moving
    public void run()
    {
        draw();
        for(int i=0;i<=20;i++)
        {
            move();
            try
            {
                Thread.sleep(200);
            }
            catch (InterruptedException e)
            {
            }
        }
    }
    
    private final int XSIZE=10;
    private int YSIZE=14;
    private int x=131;
    private int y=30;
    private int dy=4;
    private int maxy=100;

    Notify genSample;

}
