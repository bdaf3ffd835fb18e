/*
 * Callbacks that report, by an integer id, a finished distribution or animation.
 */
package seldatro;

public interface Notify1
{
    public void distComplete(int id);
    public void animComplete(int id);
}
