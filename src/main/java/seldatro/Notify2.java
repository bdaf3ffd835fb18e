/*
 * Callback that Ball1 calls once its falling block reaches its resting height.
 */
package seldatro;

public interface Notify2
{
    public void animComplete();
}
