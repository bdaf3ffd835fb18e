package seldatro;

import java.awt.Color;
import java.awt.Graphics;

/**
*the Ball1 class is used for the animation of generating histogram.
*instead of throwing a ball at a time, the Ball1 class throws out
* the accumalated histogram all at one time.
*/
class Ball1 extends Thread
{
    //foreground color of the distribution, set from class distribution
    Color foreground=Color.black;
    private distribution box;

    public void setDistribution(Notify2 gen_Dist)
    {
        genDist=gen_Dist;
    }
    
    public void setForeground(Color fColor)
    {
        foreground=fColor;
    }

    public Ball1(distribution the_Distribution)
    {
        box=the_Distribution;
        // Shrinks the block as the bins grow. With maxBinHeight 35 the height is 14/7=2, and with
        // 70 it would be 1, so it is clamped to at least 2 pixels.
        YSIZE=YSIZE/(the_Distribution.maxBinHeight/5);
        if(YSIZE<2) YSIZE=2;

        x+=the_Distribution.animData*10;
        // The stop line rises with the bin's count, scaled to 100 pixels. With maxBinHeight 10, a
        // count of 6 stops at 100-50=50, and a count of 1 stops at 100.
        maxy-=(the_Distribution.data[the_Distribution.animData]-1)*100/the_Distribution.maxBinHeight;
    }
    
    public void draw()
    {
        Graphics g=box.getGraphics();
        g.setColor(foreground);
        g.fillRect(x,y,XSIZE,YSIZE);
        g.dispose();
    }
    
    public void move()
    {
        Graphics g=box.getGraphics();

        // Erases by painting the background colour, then redraws in the foreground colour, rather
        // than using XOR as Ball does.
        g.setColor(box.getBackground());
        g.fillRect(x,y,XSIZE,YSIZE);
        
        y+=dy;
        if(y+YSIZE>maxy)
        {
          y=maxy-YSIZE;
        }

        g.setColor(foreground);
        g.fillRect(x,y,XSIZE,YSIZE);
        
        g.dispose();

        // Reached only once the block is clamped to maxy. stop() ends this thread, which is the
        // only way out of the endless loop in run().
        if(y+YSIZE==maxy)
        {
          genDist.animComplete();
          stop();
        }
    }
  
  //start the ball moving
    public void run()
    {
        draw();
        
        /*short pause*/
        try
        {
            Thread.sleep(150);
        }
        catch (InterruptedException e)
        {
        }
        
        while(true)
        {
            move();
            try
            {
                Thread.sleep(60);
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
    private int dy=14;
    private int maxy=100;

    Notify2 genDist;
}
