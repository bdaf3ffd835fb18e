package seldatro;

/**
 * Statistics for a frequency table over the values 0 to 32, plus static helpers for raw int arrays
 * and axis labels.
 */
public class Utility
{

    final int data[]={0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18,
      19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32};

    int frequency[]=new int[33];
    int accum_Frequency[]=new int[33];
    double sum,ss,median_point;
    double mean, median, sd, variance, range;
    double skew, kurtosis;
    int i, n;

    public void setFrequency(int freq[])
    {
        // Copies exactly 33 entries, so freq must hold at least 33. The statistics are recomputed
        // on every call.
        for (int i=0; i<33; i++) frequency[i]=freq[i];
        calc_Stats();
    }

    public void calc_Stats()
    {
        int min=0,max=0;//These values are initialised to avoid IDE's warning!!

        //calculate sum, total and accumulative total
        for (i=0, sum=0, n=0, ss=0; i<frequency.length; i++)
        {
            sum=sum+data[i]*frequency[i];
            n=n+frequency[i];
            accum_Frequency[i]=n;
            //for calculation of standard deviation and variance
            ss=ss+data[i]*data[i]*frequency[i];
        }
        mean=sum/n;
        // Sample variance with an n-1 divisor, from the sum of squares. Value 2 once and value 4
        // once give sum 6, ss 20, n 2, so (20-36/2)/1=2.
        variance=(ss-sum*sum/n)/(n-1);
        sd=Math.sqrt(variance);

        //locate median point for calculation of median
        if (n%2!=0)
            median_point=n/2+1;
        else
            median_point=n/2+0.5;

        // For odd n=7 the position is 4; the first bin whose running count reaches it gives the
        // median. For even n=6 it is 3.5, and the median averages the 3rd and the 4th values.
        i=0;
        while (i<frequency.length)
        {
            if (accum_Frequency[i]>=median_point)
                break;
            else i++;
        }
        median=data[i];
        if (n%2==0)
        {
            int j=0;
            while (accum_Frequency[j]<n/2) j++;
            median=(data[j]+data[i])/2.0;
        }

        //calculate skew and kurtosis
        i=0; skew=0;kurtosis=-3;
        // Kurtosis starts at -3, so the result is excess kurtosis. Both moments divide by n but
        // use the sd from the n-1 variance.
        while (i<frequency.length)
        {
            double deviation=data[i]-mean;
            skew+=frequency[i]*deviation*deviation*deviation/(n*sd*sd*sd);
            kurtosis+=frequency[i]*deviation*deviation*deviation*deviation/(n*sd*sd*sd*sd);
            i++;
        }

        // Because data[i]==i, the first and last non-empty bins are directly the minimum and
        // maximum values.
        for (i=0; i<33; i++)
            if (frequency[i]>0)
            {
                min=i;
                break;
            }
        for (i=32; i>=0; i--)
            if (frequency[i]>0)
            {
                max=i;
                break;
            }

        range=max-min;

    }

    public double get_Mean()
    {
        return mean;
    }

    public double get_Median()
    {
        return median;
    }

    public double get_Range()
    {
        return range;
    }

    public double get_SD()
    {
        return sd;
    }

    public double get_Variance()
    {
        return variance;
    }

    public double get_Skew()
    {
        return skew;
    }

    public double get_Kurtosis()
    {
        return kurtosis;
    }

    public static String format(double number, int num_dec)
    {
        int multiple;
        multiple=(int)Math.pow(10,num_dec);

        // Rounds to num_dec places, so 3.14159 with 2 places gives 3.14.
        number=(double)Math.round(number*multiple)/multiple;

        String str=Double.toString(number);
        int i=str.indexOf('.');

        // i counts the '.' plus the digits after it. Zeros are added until num_dec digits follow,
        // so 2.5 becomes "2.50".
        i=str.length()-i;
        while (i<num_dec+1)
        {
            str=str+"0";
            i++;
        }
        return str;
    }

    //lowlabel=R(1), uplevel=R(2), range=y2-y1, labelint=y2-y1/no of predetermined labels
    public static double[] intlabels(double ymin_original, double ymax_original,
        int noPredeterminedLabels)
    {
        double labelints;
        double R[]=new double[3];

        //1. to set up the range of y-axis labels in a most appropriate way:
        //1-1. calculate the range of (maximum value - minimum value)
        double range1=ymax_original-ymin_original;
        //1-2. calculate the most appropriate interval between two adjacent lables
        labelints=intervals(range1,noPredeterminedLabels);

        //2. round the range outwards to whole intervals so that it covers range1
        double lint=0;

        // R[0] is the interval. R[1] and R[2] round the range out to multiples of it, so 3..47
        // with interval 10 gives 0..50.
        R[0]=labelints;
        //lowlabel
        R[1]=Math.floor((ymin_original-lint)/labelints)*labelints;
        //uplevel
        R[2]=Math.ceil((ymax_original+lint)/labelints)*labelints;
        return R;
    }

    //intervals function is to return an interval between two adjacent labels
    public static double intervals(double diff1,int NumCats)
    {
        int A[]=new int[4];
        double T[]=new double[4];
        int i;
        // 0.4342945 is log10(e), so t3 is the largest power of ten not above diff1. For 47 that is
        // 10, giving candidates 1, 2, 5 and 10.
        double t3=Math.pow(10,Math.floor(Math.log(diff1)*.4342945));  // Math.log is ln
        T[3]=t3;
        T[2]=t3/2;
        T[1]=t3/5;
        T[0]=t3/10;

        // A[i] is the label count each candidate gives. For 47 the counts are 48, 24, 10 and 5.
        for(i=0;i<4;i++) A[i]=(int)(Math.floor(diff1/T[i])+1);
        // T[0] is the default. A coarser interval replaces it only if it gives 3 to 25 labels and
        // lands closer to NumCats.
        int IN=0;
        int D1=Math.abs(NumCats-A[0]);
        for(i=1;i<4;i++)
	         if(A[i]<=25 && A[i]>2)
	         {
            int X=Math.abs(NumCats-A[i]);
            if(X<D1){D1=X;IN=i;}
	 }
	 return T[IN];
    }

    public static double getMean(int[] data, int size)
    {
        int sum=0;
        for(int i=0; i<size; i++)
        {
            sum=sum+data[i];
        }
        return (double)sum/size;
    }

    public static double getMedian(int[] _data, int size)
    {
        // Copies into a fixed array of 25, so size must not exceed 25. The caller's array is left
        // unsorted.
        int data[]=new int[25];
        int i;
        for(i=0; i<size; i++)
        {
            data[i]=_data[i];
        }
        for(i=0; i<size-1; i++)
        {
            for(int j=i+1; j<size; j++)
            {
                if(data[i]>data[j])
                {
                    int temp=data[j];
                    data[j]=data[i];
                    data[i]=temp;
                }
            }
        }
        // An even size averages the two middle values, so {1,3,5,7} gives 4.0.
        if(size%2==0) return (data[size/2]+data[size/2-1])/2.0;
        else return data[size/2];
    }

    public static double getRange(int[] data, int size)
    {
        int max=data[0];
        int min=data[0];
        for(int i=1; i<size; i++)
        {
            if(data[i]>max) max=data[i];
            else if(data[i]<min) min=data[i];
        }
        return max-min;
    }

    public static double getVariance(int[] data, int size)
    {
        int sum=0;
        int ss=0;
        for(int i=0; i<size; i++)
        {
            sum=sum+data[i];
            ss=ss+data[i]*data[i];
        }
        // The same n-1 formula as calc_Stats, with the sums kept in int.
        return (ss-(double)sum*sum/size)/(size-1);
    }
}
