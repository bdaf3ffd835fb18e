/*
 * Draws a histogram canvas that reveals its bars only after an animated Ball1 block has fallen
 * into the bin chosen by animData. The caller sets the app, id, data, stats and animation bin,
 * then calls runAnimation. The Ball1 thread calls back animComplete, which turns on dataAvailable,
 * repaints and reports the id to the app. Once the data is shown, the user can drag a vertical
 * divider across the bar area, and paint labels it with the percentage of replicates to its left,
 * next to the statistics text.
 */
package seldatro;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class distribution extends histogram implements Notify2
{
    public distribution()
    {
        labelY=true;
        foreground=Color.blue;
        addMouseListener(new SymMouse(this));
        addMouseMotionListener(new SymMouseMotion(this));
    }
    
    int animData=0;
    int n=0;
    double mean=0.0;
    double sd=0.0;
    double skew=0.0;
    double kurtosis=0.0;
    String statistics="mean";

    sampDist theApp;
    int id;
    Ball1 b;
    int Xdivider=460;
    boolean XdividerSelected=false;

   /**
    * Forwards press and release to the canvas only when the canvas itself is the event source.
    */
   static class SymMouse extends MouseAdapter
    {
        private final distribution target;

        SymMouse(distribution target)
        {
            this.target=target;
        }

        public void mouseReleased(MouseEvent event)
        {
            Object object=event.getSource();
            if ( object==target )
                target.MouseReleased(event);
        }

        public void mousePressed(MouseEvent event)
        {
            Object object=event.getSource();
            if ( object==target )
                target.MousePressed(event);
        }
    }

    static class SymMouseMotion extends MouseMotionAdapter
    {
        private final distribution target;

        SymMouseMotion(distribution target)
        {
            this.target=target;
        }

        public void mouseDragged(MouseEvent event)
        {
            Object object=event.getSource();
            if ( object==target )
                target.MouseDragged(event);
        }
    }

    /**
     * Hit test on the divider strip, which spans Xdivider to Xdivider+3 across and 30 to 100 down,
     * and only while data is shown. Example: divider at 460 and a click at (462,50) gives x=2,
     * y=20, so the divider is selected.
     */
    void MousePressed(MouseEvent event)
    {
        int x=event.getX()-Xdivider;
        int y=event.getY()-30;
        if (x>=0 && x<=3 && y>=0 && y<=70 && dataAvailable) XdividerSelected=true;
    }
    
    /**
     * Drags are clamped to the bar area, from 130 to 460. Each step XOR-draws the old strip to
     * erase it and then the new one, so the divider moves without a full repaint.
     */
    void MouseDragged(MouseEvent event)
    {
        int x=event.getX();
        if(x<130) {x=130;}//not less than the left border of histogram
        
        else if(x>460)
        {   //not large than the right border of histogram
            x=460;
        }
        
        if (XdividerSelected)
        {
    	    Graphics g=getGraphics();
            g.setXORMode(getBackground());
            g.fillRect(Xdivider, 30, 3, 70);//xor away the old divider
            g.fillRect(x,30,3,70);//xor the new divider
            Xdivider=x;
            g.dispose();
	    }
    }

    /**
     * The repaint redraws the divider normally and recomputes its percentage label, which the XOR
     * drag left stale.
     */
    void MouseReleased(MouseEvent event)
    {
        if (XdividerSelected)
        {
        	repaint();
   	        XdividerSelected=false;
        }
    }

    public void setApp(sampDist _theApp)
    {
        theApp=_theApp;
    }

    public void setId(int _id)
    {
        id=_id;
    }
    
      public void setData(int[] _data)
      {
      	super.setData(_data);
      }
    
    public void setAnimationData(int i)
    {
        animData=i;
    }

    public void setStats(int _n, double _mean, double _sd, double _skew, double _kurtosis)
    {
	n=_n;
      mean=_mean;
      sd=_sd;
      skew=_skew;
      kurtosis=_kurtosis;
      super.setStats(mean, sd);//tell histogram class
      super.setTotal(_n);
    }
    
    public void setStatistics(String s)
    {
        statistics=s;
    }
    
    /**
     * Stops any Ball1 still running so that it makes no further animComplete call, then hides the
     * data and returns the divider and the y scale to their defaults.
     */
    public void reset()
    {
        if(b!=null && b.isAlive()) b.stop();
        Xdivider=460;
        maxBinHeight=5;
        setDataAvailable(false);
        repaint();
    }
    
    /**
     * animData, data and maxBinHeight must be set first, because the Ball1 constructor reads them
     * to find its column and its landing height.
     */
    public void runAnimation()
    {
	    b=new Ball1(this);
	    b.setForeground(foreground);
        b.setDistribution(this);
        b.start();     
    }
    
    /**
     * Runs on the Ball1 thread, not the AWT event thread. theApp must already be set through
     * setApp.
     */
    public void animComplete()
    {  
        dataAvailable=true;
        repaint();
        theApp.distComplete(id); 
    }
    
    //work out the left area value of current line position
    double getLeftArea(int x)
    { 
		// Turns the pixel x into a bin index with (x-130)/10, adds the full bins to its left plus
		// half of that bin (integer halving), and divides by n. Example: x=150 gives bin 2; with
		// data 3, 5, 7 the sum is 3+5+7/2=11, and with n=50 that is 22%.
		int i=0;
        double pctg;
		x=(x-130)/10;
		// A divider at 130 to 139 maps to bin 0 and counts as nothing to the left, while 460 maps
		// to 33 and counts as everything.
		if (x==0) pctg=0.0;
		else if (x>=32) pctg=100.0;
		else
        {
		 	int sum=0;
			while(i<x) sum+=data[i++];
            //i contains the counter to identify the current bar
            sum+=data[i]/2; 
            pctg=(double)sum/n*100;     
		}
		return pctg;
	}
    
  
      
    /**
     * Draws into an offscreen image: the inherited axes and bars first, then the text and the
     * divider, and finally copies the whole image to the screen in one step.
     */
    public void paint(Graphics g)
	{
        //create a image for the offscreen double buffering
        Image offscreenImg=createImage(getSize().width,getSize().height);
        Graphics offscreenG=offscreenImg.getGraphics();
        
        super.paint(offscreenG);
    	if(dataAvailable)
    	{
    		// Text rows sit 16 px apart, with labels at x=10 and values right-aligned to x=85 by
    		// subtracting their string widths.
    		int y=32;
      	    offscreenG.setFont(new Font("Times",Font.PLAIN,11));
      	    FontMetrics fm=offscreenG.getFontMetrics();
      	    
      	    offscreenG.setColor(Color.black);
      	    offscreenG.drawString("Reps=", 10, y);
      	    String s=Integer.toString(n);
      	    int x=85-fm.stringWidth(s);
      	    offscreenG.drawString(s, x, y);
      	
      	    y+=16;
      	    offscreenG.setColor(Color.blue);
      	    // The second row is labelled with the chosen statistic name, but its value always
      	    // comes from mean.
      	    offscreenG.drawString(statistics+"=", 10, y);
            s=Utility.format(mean,2);
      	    x=85-fm.stringWidth(s);
      	    offscreenG.drawString(s, x, y);
      	
            y+=16;
            offscreenG.setColor(Color.red);
            offscreenG.drawString("sd=", 10, y);
            s=Utility.format(sd,2);
            x=85-fm.stringWidth(s);
            offscreenG.drawString(s, x, y);
      	
		   y+=16;
		   offscreenG.setColor(Color.black);
		   offscreenG.drawString("skew=", 10, y);
		   s=Utility.format(skew,2);
		   x=85-fm.stringWidth(s);
		   offscreenG.drawString(s, x, y);

		   y+=16;
		   offscreenG.setColor(Color.darkGray);
		   offscreenG.drawString("kurtosis=", 10, y);
		   s=Utility.format(kurtosis,2);
		   x=85-fm.stringWidth(s);
		   offscreenG.drawString(s, x, y);

		   // The divider, in the default colour that MouseDragged's XOR erases, with the share of
		   // the replicates left of it, kept over the bar area.
		   offscreenG.setColor(getForeground());
		   offscreenG.fillRect(Xdivider, 30, 3, 70);
		   s=Utility.format(getLeftArea(Xdivider),2)+"%";
		   x=fm.stringWidth(s);
		   // The percentage is centred on the divider but clamped so that it neither starts left
		   // of 130 nor runs past the canvas's right edge.
		   offscreenG.drawString(s, Math.max(130, Math.min(Xdivider-x/2, getSize().width-x)), 27);
    	}
        //swich the images for double buffering
        g.drawImage(offscreenImg,0,0,this);
        offscreenG.dispose();
    }
    
	/**
	 * Skips the default background clear before painting, since the offscreen image covers the
	 * whole canvas anyway.
	 */
	public void update(Graphics g)
	{ 
	  	paint(g); 
	}
}
