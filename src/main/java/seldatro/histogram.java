/*
 * Draws a 33-bin bar chart in fixed pixels: the origin is at (130,100), each bin is 10 px wide,
 * and a count of maxBinHeight is 90 px tall. Bars appear only when dataAvailable or ifDemo is set.
 * With diagramX it also marks the mean and a ±sd bracket below the axis, and with fitNormal it
 * overlays a scaled normal curve. Only setFitNormal repaints; after the other setters the caller
 * must repaint.
 */
package seldatro;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class histogram extends Canvas
{
    double mean, sd;
    boolean dataAvailable=false;
    int data[]=new int[33];
    //whether draw Y-labels
    boolean labelY=true;
    int maxBinHeight=5;
    boolean diagramX=true;
    Color foreground=Color.black;
    boolean ifDemo=false;
	int xScale=32;
    boolean fitNormal=false;
    int total=0;
    int cHeight;
    	
    public void setFitNormal(boolean b)
    {
		fitNormal=b;
		repaint();
	}
	
    public void setIfDemo(boolean b)
	{
		ifDemo=b;
	}
	
    public void setDataAvailable(boolean b)
    {
        //initially, the dataAvailable is false
        dataAvailable=b;
    }
    
    public void setData(int _data[])
    {
   		for(int i=0;i<data.length;i++) data[i]=_data[i];
    }
    
    public void setTotal(int n)
    {
        total=n;
    }

	/**
	 * Integer division maps stats into bin units: xScale 32 divides by 1, and 64 divides by 2.
	 */
	public void setStats(double _mean, double _sd)
	{
		mean=_mean/(xScale/32);
        sd=_sd/(xScale/32);
	}
	
    public void setMaxBinHeight(int m)
    {
        maxBinHeight=m;
    }
    
	public void setXScale(int x)
	{
        xScale=x;
	}

    public void paint(Graphics g)
    {
        int x=130;
        int y=100;
      
        g.setColor(Color.black);
        g.drawLine(x, y, x, y-100);
        g.drawLine(x, y, x+2+330, y);
        g.setFont(new Font("Times",Font.PLAIN,9));//must choose the font to get FontMetrics
        FontMetrics fm=g.getFontMetrics();
        
        g.setColor(Color.darkGray);
        int i;
        for(i=0;i<5;i++)
        {
            // Five axis labels, every 8 bins (80 px), centred by half their width. For xScale 32
            // they read 0, 8, 16, 24 and 32.
            String temp=Integer.toString(xScale/4*i);
            int l=fm.stringWidth(temp)/2;
            g.drawString(temp, x+i*8*10+5-l,y+9);
        }
        
	//Draw x
        g.setColor(Color.lightGray);
	
	// 34 ticks, from 130 to 460 in steps of 10, mark the bin edges.
	for(i=0;i<=33;i++)
	{    
           g.drawLine(x, y+1, x, y+4);
           x+=10;
	}
   
        g.setFont(new Font("Times",Font.PLAIN,12));//must choose the font to get FontMetrics
        fm=g.getFontMetrics();

        //Draw y
        if(labelY)
        {
           // Six y labels, 18 px apart from 0 up to y=10, step by maxBinHeight/5. Example:
           // maxBinHeight 20 gives 0, 4, 8, 12, 16, 20.
           int yOffset=fm.getAscent()/2;
           i=0;
           int ilabel=0;
           y=100;
           while(i<=5)
           {
               String slabel=Integer.toString(ilabel);
               int xOffset=fm.stringWidth(slabel);
               x=130-xOffset-5;
               g.drawString(slabel,x,y+yOffset);
       	       g.setColor(Color.darkGray);
               g.drawString(slabel,x,y+yOffset);
       	       g.setColor(Color.lightGray);
               g.drawLine(x+xOffset+1,y,x+xOffset+4,y);
	       i++;
	       y-=18;
               ilabel+=maxBinHeight/5;
           }
        }

        //Plot bars
        if(dataAvailable)
        {
           if(diagramX)
           {
                    g.setColor(Color.blue);
                    // The +0.5 puts the mean mark at the middle of its bin. Example: mean 3 gives
                    // x=165.
                    x=130+(int)((mean+0.5)*10);
                    y=110;
                    g.drawLine(x,y,x,y+6);
                    // The bracket spans mean-sd to mean+sd, 8 px below the axis, and is skipped
                    // when sd is about zero.
                    if(sd>0.00001) 
                    {
                       g.setColor(Color.red);
                       x=130+(int)((mean-sd+0.5)*10);
                       y=100;
                       g.drawLine(x,y,x,y+8);
                       g.drawLine(x, y+8, 130+(int)((mean+sd+0.5)*10), y+8);
                       g.drawLine(130+(int)((mean+sd+0.5)*10), y, 130+(int)((mean+sd+0.5)*10), y+8);
                    }
        	    }

            g.setColor(foreground);
   
            x=131;
            y=100;
            //Draw bars
            for(i=0;i<data.length;i++)
            {
		        // Bar heights use integer pixels. Example: a count of 3 with maxBinHeight 10 gives
		        // 27 px.
		        g.fillRect(x, y-data[i]*90/maxBinHeight, 10, data[i]*90/maxBinHeight);
                x=x+10;
            }
	    
	    if(fitNormal)
	    {
			// cHeight is the pixel height of all counts together, so a density times cHeight gives
			// the expected bar height. Example: total 100 with maxBinHeight 20 gives 450.
			cHeight=total*90/maxBinHeight;
	    	fitNormal(g);
		}
    	}
    	else if(ifDemo)
		{
			 g.setColor(foreground);
             x=131;
             y=100;
             for(i=0;i<data.length;i++)
             {
			g.fillRect(x, y-data[i]*90/maxBinHeight, 10, data[i]*90/maxBinHeight);
                x=x+10;
            }
		}
    }
    
    /**
     * Steps z from 0 to about 2.7 in 0.3 increments and draws each segment right of the mean and
     * mirrored left of it. A segment is dropped when its far end passes 460 or 130. Example: sd 2
     * with cHeight 450 gives a peak of about 0.199×450 ≈ 90 px.
     */
    void fitNormal(Graphics g)
    {
		double x1,y1,x2,y2;
		int xMid;
		double z=0;
		xMid=130+(int)((mean+0.5)*10);
		int x1pst, y1pst, x2pst, y2pst; // coordinates for points
		g.setColor(Color.black);
		x1=z*sd;
		y1=Math.exp(-z*z/2)/(sd*Math.sqrt(2*Math.PI));
		for(z+=0.3;z<=2.7;z+=0.3)
		{
			x2=z*sd;
			y2=Math.exp(-Math.pow(z,2)/2)/(sd*Math.sqrt(2*Math.PI));
			x1pst=(int)(xMid+x1*10);
			y1pst=(int)(100-y1*cHeight);
			x2pst=(int)(xMid+x2*10);
			y2pst=(int)(100-y2*cHeight);
			if(x2pst<=460) g.drawLine(x1pst, y1pst, x2pst, y2pst);
			//mirror the curve on the left side of the mean
			x1pst=(int)(xMid-x1*10);
			x2pst=(int)(xMid-x2*10);
			y2pst=(int)(100-y2*cHeight);
			if(x2pst>=130) g.drawLine(x1pst, y1pst, x2pst, y2pst);
			x1=x2;
			y1=y2;
		}
    }
}
