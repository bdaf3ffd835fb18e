/*
 * Callback through which a landed Ball asks for the next ball.
 */
package seldatro;

public interface Notify
{
public void startNewBall();
}
