import greenfoot.Actor;

/**
 * A puff of the ball's smoke trail; its image, smoke.png, comes from project.greenfoot
 * 
 */
public class Smoke extends Actor
{
    private int life = 10; // act cycles until the smoke clears

    /**
     * clears the smoke when its time is up
     */
    public void act()
    {
        life--;
        if (life <= 0)
            getWorld().removeObject(this);
    }
}
